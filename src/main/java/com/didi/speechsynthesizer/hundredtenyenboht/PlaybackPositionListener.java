/*
 * Ends a PcmDataPlayer playback when the track's notification marker is reached: it flags data as
 * finished and stops the player with completion reported. Periodic notifications only log, and
 * only while data is still arriving.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
        final PcmDataPlayer player;

        PlaybackPositionListener(PcmDataPlayer player) {
            this.player = player;
        }
        //标记更新时
        @Override
        public void onMarkerReached(AudioTrack track) {
            player.dataFinished = true;
            player.stop(false, true);
            SpeechLogger.logD("player stopped");

        }
        //周期性的通知监听者
        @Override
        public void onPeriodicNotification(AudioTrack track) {

            if (player.dataFinished) {
                return;
            }
            SpeechLogger.logV("keep running");
        }
    }
