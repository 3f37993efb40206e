/*
 * Forwards module tracking events to OmegaTracker through a single instance that the holder class
 * creates on the first getInstance call.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * Tracking facade for modules: forwards to OmegaTracker.
 */
public final class TrackService {

    private static final class Holder {
        static final TrackService INSTANCE = new TrackService();
    }

    public static TrackService getInstance() {
        return Holder.INSTANCE;
    }

    private TrackService() {
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
