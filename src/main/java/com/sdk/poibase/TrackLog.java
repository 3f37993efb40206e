/*
 * Writes a debug log line under the given tag, with the message built by String.format from format
 * and args.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Formatted debug log of the POI SDK.
 */
public final class TrackLog {
    private TrackLog() {
    }

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
