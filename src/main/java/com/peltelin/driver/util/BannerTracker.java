/*
 * Builds OmegaTracker events for popup banners. Page events take a caller prefix in front of a
 * fixed suffix, so the same suffix can be tracked per page. Each event sends its tracking key as
 * the "key" parameter. trackError sends a code and an extra instead, under an event id the caller
 * gives in full.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the popup-banner events to OmegaTracker; prefix is put in front of the page events' ids.
 */
public final class BannerTracker {

    private BannerTracker() {
    }

    public static void trackError(String eventId, int code, Object extra) {
        // A new map for every call; the code is boxed into the params.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("extra", extra);
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }

    public static void trackPageShow(String prefix, String trackingKey) {
        // The prefix is joined as is: "home_" gives "home_popup_banner_sw", and Java string
        // concatenation turns a null prefix into "nullpopup_banner_sw".
        track(prefix + "popup_banner_sw", trackingKey);
    }

    public static void trackBannerClick(String prefix, String trackingKey) {
        track(prefix + "popup_banner_ck", trackingKey);
    }

    public static void trackButtonClick(String prefix, String trackingKey) {
        track(prefix + "popup_button_ck", trackingKey);
    }

    /**
     * Shared by the three page events, which differ only in their suffix.
     */
    private static void track(String eventId, String trackingKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", trackingKey);
        OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
