/*
 * Runs one POST of the current segment with its own HttpClientWrapper, which the finally block
 * closes whatever the outcome. The JSON reply is copied into a SynthesizeResult, with idx falling
 * back to the index that was sent. A reply with no error and a positive index also queues message
 * 1, so the chain goes on. Network and parse failures are reported with the index that was sent.
 */
package com.didi.speechsynthesizer.net;

import com.didi.speechsynthesizer.data.SynthesizeResult;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Posts one segment request and hands the parsed reply (message 2) or the failure (message 3,
 * index in obj, code in arg1) to the worker's handler.
 */
class SegmentRequest implements Runnable {
    /** Local code of a request that failed or got an unreadable reply. */
    static final int REQUEST_FAILED = 3002;

    private final MultiHttpRequester.WorkerThread worker;
    /**
     * volatile because the setters and run may be called on different threads.
     */
    private volatile Integer index;
    private volatile HttpEntity entity;

    SegmentRequest(MultiHttpRequester.WorkerThread worker) {
        this.worker = worker;
    }

    void setIndex(Integer index) {
        this.index = index;
    }

    void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        // Read once into a local, so a setIndex call during the request cannot change which index
        // the reply or the failure reports.
        Integer idx = index;
        HttpClientWrapper client = new HttpClientWrapper(worker.requester.context);
        try {
            HttpPost post = new HttpPost(worker.requester.url);
            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            JSONObject reply = new JSONObject(EntityUtils.toString(response.getEntity(), "utf-8"));
            SynthesizeResult result = new SynthesizeResult();
            result.sn = reply.optString("sn");
            // optInt gives 0 for a missing key, so a reply without err_no counts as success;
            // progress likewise defaults to 0.
            result.errorNo = reply.optInt("err_no");
            result.errorMessage = reply.optString("err_msg");
            // A negative idx marks the last segment (SynthesizeSession.addResult ends the session
            // on it).
            result.index = reply.optInt("idx", idx);
            result.progress = reply.optInt("progress");
            worker.handler.obtainMessage(2, result).sendToTarget();
            // Sent after message 2 on the same handler, so the result is handled before the next
            // request starts. Example: idx 3 with err_no 0 continues; idx -3, idx 0 or any nonzero
            // err_no stops the chain.
            if (result.errorNo == 0 && result.index > 0) {
                worker.handler.sendEmptyMessage(1);
            }
        } catch (IOException | JSONException e) {
            // obj carries the boxed index, so the handler can tell which pending segment failed.
            worker.handler.obtainMessage(3, REQUEST_FAILED, 0, idx).sendToTarget();
        } finally {
            client.shutdown();
        }
    }
}
