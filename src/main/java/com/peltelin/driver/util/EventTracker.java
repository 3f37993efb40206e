/*
 * Tracks serving-page click events with a single flag showing whether the driver typed input.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Click tracking of the serving pages.
 */
public final class EventTracker {

    private EventTracker() {
    }

    /** Tracks the event with is_input 1 when the driver had typed something, else 0; an empty key tracks nothing. */
    public static void track(boolean hasInput, String eventKey) {
        // StringUtil.isEmpty covers both null and "", so neither sends an event.
        if (StringUtil.isEmpty(eventKey)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The flag is sent as 1 or 0, not as a boolean.
        params.put("is_input", hasInput ? 1 : 0);
        OmegaTracker.getInstance().trackEvent(eventKey, params);
    }
}
