// Stand-in for the Omega tracking SDK: no upload; each event is written to the log (tag "Omega") with the app name and the global values merged in.
package com.didichuxing.omega.sdk.init;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class OmegaSDK {

    public static final String TAG = "Omega";

    private static volatile String appName = "";
    private static final Map<String, Object> GLOBAL_KV = new ConcurrentHashMap<>();

    private OmegaSDK() {
    }

    public static void setAppName(String name) {
        appName = name == null ? "" : name;
    }

    public static void putGlobalKV(String key, Object value) {
        if (key != null && value != null) {
            GLOBAL_KV.put(key, value);
        }
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        trackEvent(eventId, null, attrs);
    }

    /** Logs "[appName ]eventId[ label] {attrs}"; the event's own attributes win over global values. */
    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Map<String, Object> all = new TreeMap<>(GLOBAL_KV);
        if (attrs != null) {
            for (Map.Entry<String, Object> e : attrs.entrySet()) {
                if (e.getKey() != null) {
                    all.put(e.getKey(), e.getValue());
                }
            }
        }
        Log.i(TAG, (appName.isEmpty() ? "" : appName + " ") + eventId + (TextUtils.isEmpty(label) ? "" : " " + label) + " " + all);
    }
}
