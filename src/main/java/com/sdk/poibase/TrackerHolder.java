/*
 * Holds one host-supplied Tracker in a volatile static field, so every thread reads the latest one
 * set.
 */
package com.sdk.poibase;

/**
 * The event tracker that the host sets; events are dropped while it is null.
 */
public final class TrackerHolder {
    public interface Tracker {
        void track(String event);
    }

    public static volatile Tracker tracker;

    private TrackerHolder() {
    }
}
