/*
 * Sends one error event per call with the failure code and the statistics id, as the params "code"
 * and "stat_id".
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an error event with its code and the statistics id of what failed.
 */
public final class ReportUtil {

    private ReportUtil() {
    }

    public static void report(String eventId, int code, String statId) {
        // A new map for every call, so the params of one report are never shared with another.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("stat_id", statId);
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
