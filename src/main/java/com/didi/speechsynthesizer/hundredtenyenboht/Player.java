/*
 * Contract for starting, pausing and stopping a player.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

public interface Player {
    void start();

    void pause();

    void stop();

}
