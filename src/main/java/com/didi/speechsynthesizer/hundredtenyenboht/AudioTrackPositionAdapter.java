/*
 * Forwards AudioTrack position callbacks, both periodic notifications and marker hits, to the
 * listener the manager holds in positionListener. The field is read again on each callback, so a
 * listener set later still gets events, and events arriving while it is null are dropped.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.AudioTrack;

class AudioTrackPositionAdapter implements AudioTrack.OnPlaybackPositionUpdateListener {
    final AudioTrackManager manager;

    AudioTrackPositionAdapter(AudioTrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (manager.positionListener != null) {
            manager.positionListener.onPeriodicNotification(track);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (manager.positionListener != null) {
            manager.positionListener.onMarkerReached(track);
        }
    }
}
