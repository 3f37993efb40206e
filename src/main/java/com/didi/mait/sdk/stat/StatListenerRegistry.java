/*
 * Keeps one stat listener per app id: register stores the first non-null listener and ignores
 * later ones, and dispatch calls it synchronously on the caller's thread or does nothing.
 */
package com.didi.mait.sdk.stat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatListenerRegistry {

    public interface StatListener {
        void onEvent(final String event, final Map<String, Object> params);
    }

    private static Map<String, StatListener> listeners = new ConcurrentHashMap<>();

    public static void register(final String appId, final StatListener listener) {
        if (listener != null) {
            // ConcurrentHashMap rejects null keys, so a null appId throws here and in dispatch.
            listeners.putIfAbsent(appId, listener);
        }
    }

    public static void dispatch(final String appId, final String event, final Map<String, Object> params) {
        final StatListener listener = listeners.get(appId);
        if (listener != null) {
            listener.onEvent(event, params);
        }
    }

}
