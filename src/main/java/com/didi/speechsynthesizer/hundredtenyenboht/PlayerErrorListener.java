package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final MediaPlayerWrapper player;

    PlayerErrorListener(MediaPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        SpeechLogger.logE("mediaPaly  is error==" + i);
        player.start();
        return false;
    }
}
