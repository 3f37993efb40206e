// Stand-in for the payment SDK's host parameters (token, uid, city_id, trip_city_id ...), which
// the host app puts in with putParam.
package com.didi.payment.base.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParamUtil {
    private static final Map<String, Object> PARAMS = new ConcurrentHashMap<>();

    private ParamUtil() {
    }

    public static void putParam(String key, Object value) {
        PARAMS.put(key, value);
    }

    public static Object getParam(Context context, String key) {
        return PARAMS.get(key);
    }

    public static String getStringParam(Context context, String key) {
        Object value = PARAMS.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** A new mutable map of all host parameters. */
    public static HashMap<String, Object> getBaseParams(Context context) {
        return new HashMap<>(PARAMS);
    }

    public static Map<String, String> getUserInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("uid", getStringParam(context, "uid"));
        info.put("city_id", getStringParam(context, "city_id"));
        return info;
    }
}
