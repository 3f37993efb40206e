// Stand-in for the Omega SDK's event API: events go to the OmegaSDK stand-in's log.
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

public final class Omega {

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        OmegaSDK.trackEvent(event.getEventId(), event.getAttrs());
    }
}
