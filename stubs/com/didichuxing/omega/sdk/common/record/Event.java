// Stand-in for the Omega SDK's event record: an id and its attributes.
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.HashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    /** Adds "net_type": the active network's type name, or "NONE" without one. */
    public void putNetType() {
        NetworkInfo info = null;
        Context app = SwarmUtil.getApplication();
        if (app != null) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        }
        attrs.put("net_type", info != null && info.isConnected() ? info.getTypeName() : "NONE");
    }
}
