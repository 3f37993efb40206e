package com.didi.sdk.tools.utils;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click within 500 ms after the last one counts as a fast click.
 */
public final class ClickFilter {

    private static final long INTERVAL_MS = 500;
    private static long sLastClick = -INTERVAL_MS;

    private ClickFilter() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= sLastClick && now - sLastClick < INTERVAL_MS) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
