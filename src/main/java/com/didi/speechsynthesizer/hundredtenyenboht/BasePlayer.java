/*
 * Holds the state flags, callback, config and audio queue that player implementations share, and
 * maps the public Player calls onto protected overloads. Those overloads are empty here, so a
 * subclass must override them for pause or stop to do anything.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioQueue;

public abstract class BasePlayer implements Player {
    public PlayerCallback callback;
    protected PlayerConfig config;
    protected boolean ended;
    protected boolean started = false;
    protected boolean playing = false;
    protected boolean paused = false;
    protected boolean waiting = false;
    protected boolean stopped = false;
    protected volatile boolean released = false;
    public AudioQueue audioQueue;

    private static int priority = 3;

    public BasePlayer() {
    }


    @Deprecated
    protected void stop(boolean cancel, boolean userAbort) {}

    @Override
    public void pause() {
        // A plain pause is passed on as a user pause.
        pause(true);
    }


    @Deprecated
    protected void pause(boolean userAbort) {}


    @Override
    public void stop() {
        // A plain stop is passed on as a cancel, not a user abort.
        stop(true, false);
    }

    public static int getPriority() {
        // Nothing in this class writes the field, so this returns 3.
        return BasePlayer.priority;
    }
}
