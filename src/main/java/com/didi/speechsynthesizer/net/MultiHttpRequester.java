/*
 * Runs one synthesis session's requests on a dedicated looper thread, so requests follow one
 * another by message, not by a loop. start creates the thread; once its looper is ready, a handler
 * is built there and sent the first message. buildEntity turns the session's params plus an idx
 * field into each segment's form body, and the worker's single SegmentRequest posts that body and
 * reports back to the same handler. stop quits the looper, so anything posted after it is dropped.
 */
package com.didi.speechsynthesizer.net;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Requests the synthesis of a session's text from the TTS server one segment at a time. The
 * worker thread's RequestHandler starts each segment request (message 1) and takes each response
 * (2) or failure (3); a response that is not the last one starts the next request.
 */
public class MultiHttpRequester {
    static final Executor executor = Executors.newCachedThreadPool();

    final Context context;
    final String url;
    final String text;
    final SynthesizeSession session;
    final Listener listener;
    /** Indexes of the requests sent and not answered yet (a Set: removed by value). */
    final Set<Integer> pendingIndexes = new HashSet<>();
    final List<Runnable> runningTasks = new ArrayList<>();
    private WorkerThread worker;

    public interface Listener {
        void onError(SynthesizeSession session, int code, String text);
    }

    public MultiHttpRequester(Context context, String url, SynthesizeSession session, Listener listener) {
        // Keeps the application context rather than the caller's, so a request that outlives an
        // activity does not keep that activity alive.
        this.context = context.getApplicationContext();
        this.url = url;
        this.session = session;
        this.text = session.text;
        this.listener = listener;
    }

    public void start() {
        // Returns at once; the first request goes out only after the new thread's looper is
        // prepared (see onLooperPrepared).
        worker = new WorkerThread();
        worker.start();
    }

    public void stop() {
        // Before start, worker is null and stop does nothing.
        if (worker != null) {
            // quit discards messages still queued; a reply posted to the handler afterwards is not
            // delivered.
            worker.quit();
        }
    }

    /** The form body of segment idx, or null when there is no further segment. */
    HttpEntity buildEntity(Integer idx, Map<String, String> params) {
        // idx comes from SynthesizeSession.nextIndex, which returns null once a result with a
        // negative index has been added.
        if (idx == null) {
            return null;
        }
        List<NameValuePair> form = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        }
        // Added after the params, so idx is always the last form field; e.g. params {text=hi,
        // sn=7} and idx 2 encode as text=hi&sn=7&idx=2, with the first two fields in the map's
        // iteration order.
        form.add(new BasicNameValuePair("idx", String.valueOf(idx)));
        // UTF-8 encoding carries non-ASCII text as percent-escaped UTF-8 bytes.
        return new UrlEncodedFormEntity(form, StandardCharsets.UTF_8);
    }

    class WorkerThread extends HandlerThread {
        /**
         * Exposes the outer requester, so that SegmentRequest, which is given only the worker, can
         * reach the url and the context.
         */
        final MultiHttpRequester requester = MultiHttpRequester.this;
        final SegmentRequest request = new SegmentRequest(this);
        /**
         * volatile because onLooperPrepared writes it on the worker thread, while SegmentRequest
         * reads it from whichever thread runs it.
         */
        volatile Handler handler;

        WorkerThread() {
            super("TtsRequestThread");
        }

        @Override
        protected void onLooperPrepared() {
            // Built here rather than in the constructor, because the looper exists only once the
            // thread is running.
            handler = new RequestHandler(this, getLooper());
            // Message 1 starts the first segment request as soon as the thread can handle
            // messages.
            handler.sendEmptyMessage(1);
        }
    }
}
