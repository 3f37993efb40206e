/*
 * Drives playback on the player thread by posting messages 0 and 2 to itself. While the queue is
 * empty but not finished, message 0 sleeps 20 ms and re-posts itself, reporting onPause once per
 * gap through the waiting flag; when data returns it reports onStop, clears waiting and posts 2.
 * Once everything is enqueued and nothing is left, a started player that is not playing is stopped
 * as a user abort. Message 2 takes the next chunk and plays it, or falls back to polling.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class WriteHandler extends Handler {
    final MediaPlayerWrapper.PlayerThread playerThread;

    WriteHandler(MediaPlayerWrapper.PlayerThread playerThread, Looper looper) {
        super(looper);

        this.playerThread = playerThread;
    }

    // Message 0 polls the queue for data, message 2 plays the next queued chunk.
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (playerThread.player.audioQueue.hasData()) {
                    // On a user pause or stop nothing is re-posted, so polling ends until start()
                    // posts again.
                    if (!playerThread.player.stopped && !playerThread.player.paused) {
                        if (playerThread.player.waiting) {
                            playerThread.player.callback.onStop(playerThread.player);
                            playerThread.player.waiting = false;
                        }
                        playerThread.player.sendMessage(2);
                    }
                } else if (playerThread.player.audioQueue.isAllEnqueued()) {
                    SpeechLogger.logD("no more data");
                    // The stop waits until no chunk is playing, so the last chunk is not cut off.
                    if (!playerThread.player.playing && playerThread.player.started) {
                        playerThread.player.stop(true, true);
                    }
                } else {
                    try {
                        // The sleep blocks this thread, spacing polls about 20 ms apart; an
                        // interrupt only ends the wait early.
                        Thread.sleep(20L);
                    } catch (InterruptedException ex) {
                        SpeechLogger.logD("cancel wait package");
                    }
                    // waiting makes onPause fire once per gap rather than on every poll.
                    if (playerThread.player.playing && !playerThread.player.waiting) {
                        playerThread.player.waiting = true;
                        playerThread.player.callback.onPause(playerThread.player);
                    }
                    SpeechLogger.logV("wait for new data...");
                    playerThread.player.sendMessage(0);
                }
                break;
            case 2:
                // A user pause leaves the chunk in the queue for a later start().
                if (playerThread.player.paused) {
                    break;
                }
                if (playerThread.player.audioQueue.hasData()) {
                    AudioChunk dataBlock = playerThread.player.audioQueue.nextChunk();
                    // A negative size is stored as its magnitude, for example -512 becomes 512.
                    playerThread.player.lastDataSize = Math.abs(dataBlock.size);
                    byte[] audioData = dataBlock.data;
                    if (playerThread.player.audioQueue.isAllEnqueued()) {
                        SpeechLogger.logD("all data enqueued");
                        // An empty final chunk ends playback, and stop(false, true) reports 4001
                        // if nothing had played yet.
                        if (audioData.length == 0) {
                            playerThread.player.stop(false, true);
                        }
                    }
                    if (audioData.length > 0) {
                        // When this config parameter equals "3" the chunk is played as is; any
                        // other value treats it as raw PCM.
                        if (playerThread.player.config.getParams().get("").equals("3")) {
                            playerThread.player.playBytes(audioData);
                        } else {
                            playerThread.player.playPcm(audioData);
                        }
                        SpeechLogger.logD("player playing");
                    }
                } else {
                    // The queue emptied since the last check, so polling resumes.
                    playerThread.player.sendMessage(0);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
