/*
 * A lazily created singleton, built on first getInstance through the holder class, owning at most
 * one MediaPlayer. play releases any current player before creating the next, and the completion
 * callback releases a player once it ends. Every method locks the instance, so play, stop and
 * completion never interleave over the field.
 */
package com.didi.sdk.foundation.tools;

import android.media.MediaPlayer;

/**
 * Plays one order alert sound at a time.
 */
public final class AlertPlayer {

    private MediaPlayer player;

    private static final class Holder {
        static final AlertPlayer INSTANCE = new AlertPlayer();
    }

    public static AlertPlayer getInstance() {
        return Holder.INSTANCE;
    }

    private AlertPlayer() {
    }

    /** Stops the sound playing and plays the raw resource. */
    public synchronized void play(int rawRes) {
        stop();
        // MediaPlayer.create returns null when the resource cannot be prepared, leaving nothing
        // playing.
        player = MediaPlayer.create(AppInfo.getAppContext(), rawRes);
        if (player != null) {
            player.setOnCompletionListener(this::onCompletion);
            player.start();
        }
    }

    private synchronized void onCompletion(MediaPlayer done) {
        // A late completion from a player already replaced by play is ignored, so the new sound
        // keeps playing.
        if (done == player) {
            stop();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
