// Stand-in for the login SDK's event tracker: writes the event and its params to the log.
package com.didi.unifylogin.utils;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventTracker {
    private final String eventId;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public EventTracker addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        Log.i("LoginEvent", eventId + " " + params);
    }
}
