/*
 * Handles a MediaPlayer finishing one clip for MediaPlayerWrapper. It clears the playing flag and
 * deletes the clip's temp file. It then either stops the wrapper with completion reported, when
 * the audio queue has ended, or posts message 2 to the wrapper so playback goes on.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
         final MediaPlayerWrapper player;

        CompletionListener(MediaPlayerWrapper player) {
            this.player = player;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            player.playing = false;
            if(player.tempFile != null && player.tempFile.exists()) {
                player.tempFile.delete();
                SpeechLogger.logV(player.tempFile.getName()+" deleted");
            }
            if(player.audioQueue.isEnded()) {
                player.stop(false,true);
                SpeechLogger.logD("player stopped");
            } else {
                player.sendMessage(2);
            }
        }
}
