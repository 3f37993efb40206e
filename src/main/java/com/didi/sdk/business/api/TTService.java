/*
 * play creates the TextToSpeech engine on its first call and queues text; texts the engine refuses
 * wait in waiting until onEngineReady replays them. playTts writes the bytes to a temp file and
 * prepares a MediaPlayer on it. The player stays in players under its task id until completion or
 * cancelTtsTask releases it. taskIds numbers both speech utterances and playback tasks, so an id
 * is never reused across the two.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Speaks text through Android's TextToSpeech, the host's speech engine (text given before the
 * engine is ready waits for it, and texts queue in arrival order), and plays voice data (an audio
 * file's bytes) with MediaPlayer as a task that can be cancelled by its id. Priorities are not
 * weighed.
 */
public final class TTService {

    private static final String TAG = "TTService";

    private final AtomicInteger taskIds = new AtomicInteger();
    private final Map<Integer, MediaPlayer> players = new ConcurrentHashMap<>();
    /**
     * Guarded by this object's lock, as engine is, since play and onEngineReady are both
     * synchronized.
     */
    private final List<String> waiting = new ArrayList<>();
    private TextToSpeech engine;

    private static final class Holder {
        static final TTService INSTANCE = new TTService();
    }

    public static TTService getInstance() {
        return Holder.INSTANCE;
    }

    private TTService() {
    }

    public void speak(String text) {
        play(text, 0);
    }

    public synchronized void play(String text, int priority) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (engine == null) {
            // The engine starts up asynchronously; speak fails until it is ready, so text given
            // earlier goes to waiting.
            engine = new TextToSpeech(ContextProviderService.getInstance().getAppContext(), this::onEngineReady);
        }
        // QUEUE_ADD appends behind earlier text instead of cutting it off, and each utterance gets
        // a unique id such as TTService1.
        if (engine.speak(text, TextToSpeech.QUEUE_ADD, null, TAG + taskIds.incrementAndGet()) != TextToSpeech.SUCCESS) {
            waiting.add(text);
        }
    }

    private synchronized void onEngineReady(int status) {
        // If the engine fails to start, the waiting texts are dropped rather than kept.
        if (status == TextToSpeech.SUCCESS) {
            for (String text : waiting) {
                engine.speak(text, TextToSpeech.QUEUE_ADD, null, TAG + taskIds.incrementAndGet());
            }
        }
        waiting.clear();
    }

    /** Returns the task's id; voice data that cannot be played ends the task at once. */
    public int playTts(byte[] voiceData, int priority, TTServiceProvider.Listener listener, String msgId, String extInfo) {
        final int taskId = taskIds.incrementAndGet();
        Context context = ContextProviderService.getInstance().getAppContext();
        MediaPlayer player = new MediaPlayer();
        File file = null;
        try {
            // The bytes go through a file because setDataSource is given a path here. The file is
            // deleted in finally, whether or not playback started.
            file = File.createTempFile(TAG, null, context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(voiceData);
            }
            player.setDataSource(file.getPath());
            // Completion releases the player by the same route as a cancel.
            player.setOnCompletionListener(mp -> cancelTtsTask(taskId));
            player.prepare();
            // The player is stored only after prepare succeeds, so a failed prepare leaves no
            // entry and the returned id has nothing to cancel.
            players.put(taskId, player);
            player.start();
        } catch (Exception e) {
            LogService.getInstance().error(TAG, "cannot play " + msgId + ": " + e);
            // This releases a player that never reached players.
            player.release();
        } finally {
            if (file != null) {
                file.delete();
            }
        }
        return taskId;
    }

    public void cancelTtsTask(int taskId) {
        // Removing the entry first makes a second cancel, or a cancel after completion, do
        // nothing.
        MediaPlayer player = players.remove(taskId);
        if (player != null) {
            player.release();
        }
    }
}
