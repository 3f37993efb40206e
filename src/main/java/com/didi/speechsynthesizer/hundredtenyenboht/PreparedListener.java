/*
 * Resets the wrapper's playPosition to 0 whenever its MediaPlayer reports that preparation has
 * finished.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
        final MediaPlayerWrapper player;

        PreparedListener(MediaPlayerWrapper player) {
            this.player = player;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            player.playPosition = 0;
        }
}
