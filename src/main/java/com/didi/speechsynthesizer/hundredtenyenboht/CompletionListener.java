package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
         final MediaFilePlayer player;

        CompletionListener(MediaFilePlayer player) {
            this.player = player;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Deletes the played file, then either stops with completion when the queue has ended
            // or requests the next item.
            player.playing = false;
            if(player.file != null && player.file.exists()) {
                player.file.delete();
                SpeechLogger.logV(player.file.getName()+" deleted");
            }
            if(player.queue.isEnded()) {
                player.stop(false,true);
                SpeechLogger.logD("player stopped");
            } else {
                player.sendMessage(2);
            }
        }
}
