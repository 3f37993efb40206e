/*
 * On a MediaPlayer error, logs the what code and calls start on the wrapper again. Returning false
 * makes MediaPlayer also call its completion listener.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final MediaPlayerWrapper player;

    PlayerErrorListener(MediaPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        player.start();
        return false;
    }
}
