/*
 * Declares the play, stop and pause commands that an implementing track must answer, none of them
 * returning a value.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

/**
 * Transport controls of a standalone track (AudioTrackManager).
 */
public interface PlaybackControl {
    void play();

    void stop();

    void pause();
}
