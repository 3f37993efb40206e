// Stand-in for the face SDK's event bus: posts to the default bus of org.greenrobot:eventbus, whose subscribers get the events.
package com.ralterix.dfbasesdk.utils;

public final class EventBus {

    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
