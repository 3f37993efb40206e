// Stand-in for the Apollo toggle/experiment SDK: a local toggle store, no server. A toggle is off and an experiment parameter gives the caller's default unless a value was set.
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Apollo {

    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();

    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle that was never set is allowed only when the caller's default says so. */
    public static Toggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow, new HashMap<String, Object>());
    }

    /** Sets a toggle and its experiment parameters, as fetched settings would. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        Map<String, Object> copy = new HashMap<>();
        if (params != null) {
            copy.putAll(params);
        }
        TOGGLES.put(name, new Toggle(allow, copy));
    }
}
