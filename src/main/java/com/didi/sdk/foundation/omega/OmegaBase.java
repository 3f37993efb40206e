/*
 * Base for tracking: each event goes to the static trackEvent of the tracking SDK, and initOmega
 * does nothing here.
 */
package com.didi.sdk.foundation.omega;

import android.content.Context;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Tracking through the Omega SDK. Subclasses set the SDK's app values in initOmega.
 */
public abstract class OmegaBase {

    /**
     * The SDK keeps what the subclass set; it needs no further start.
     */
    protected void initOmega(Context context) {
    }

    public void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        // The arguments reach the SDK as given.
        OmegaSDK.trackEvent(eventId, label, attrs);
    }

    /**
     * Real-time events take the same way as the others.
     */
    public void trackRealtimeEvent(String eventId, String label, Map<String, Object> attrs) {
        OmegaSDK.trackEvent(eventId, label, attrs);
    }
}
