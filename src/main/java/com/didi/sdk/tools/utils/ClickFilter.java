/*
 * A process-wide debounce under the class lock: isFastClick is true for a call under 500 ms after
 * the last accepted one while the app object is unchanged, otherwise it records this call.
 */
package com.didi.sdk.tools.utils;

import android.os.SystemClock;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Drops repeated clicks: a click within 500 ms after the last one of the same app instance counts
 * as a fast click.
 */
public final class ClickFilter {

    private static final long INTERVAL_MS = 500;
    private static long sLastClick;
    private static Object sApp;

    private ClickFilter() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        Object app = ContextProviderService.getInstance().getApp();
        // Calls at 0, 300 and 600 ms: 300 is fast and not recorded, so 600 is measured from 0 and
        // accepted.
        if (app == sApp && now >= sLastClick && now - sLastClick < INTERVAL_MS) {
            return true;
        }
        sApp = app;
        sLastClick = now;
        return false;
    }
}
