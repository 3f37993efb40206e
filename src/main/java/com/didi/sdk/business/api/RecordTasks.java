/*
 * Serves only as a namespace for the empty Callback contract; the private constructor blocks
 * instances.
 */
package com.didi.sdk.business.api;

/**
 * Contracts of the audio-record tasks.
 */
public final class RecordTasks {

    private RecordTasks() {
    }

    /** Handed to a RecordServiceProvider.RecordTask; nothing in the app calls it yet. */
    public interface Callback {
    }
}
