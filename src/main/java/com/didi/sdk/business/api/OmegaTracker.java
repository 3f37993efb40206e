/*
 * Routes analytics calls to OmegaSDK.trackEvent: track is an alias of trackEvent, while trackPage
 * and trackError build an attribute map and send it under their fixed event ids. Every call passes
 * through trackEvent, which drops empty ids and copies the parameters before handing them on.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event tracking: hands events, page views and errors to the Omega SDK. An event
 * without an id is dropped.
 */
public final class OmegaTracker {

    static final String EVENT_PAGE = "tech_page_show";
    static final String EVENT_ERROR = "tech_error";

    private static final class Holder {
        static final OmegaTracker INSTANCE = new OmegaTracker();
    }

    public static OmegaTracker getInstance() {
        return Holder.INSTANCE;
    }

    private OmegaTracker() {
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // Copying into a fresh Map<String, Object> accepts any value type and keeps the caller's
        // map away from the SDK; a null params map yields an empty attribute map.
        Map<String, Object> attrs = new HashMap<>();
        if (params != null) {
            attrs.putAll(params);
        }
        OmegaSDK.trackEvent(eventId, attrs);
    }

    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    public void trackPage(Activity activity) {
        Map<String, Object> attrs = new HashMap<>();
        // Only the simple class name is recorded, for example MainActivity, without the package.
        attrs.put("page", activity.getClass().getSimpleName());
        trackEvent(EVENT_PAGE, attrs);
    }

    public void trackError(String tag, Throwable error) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("tag", tag);
        // String.valueOf turns a null error into the text null instead of throwing.
        attrs.put("error", String.valueOf(error));
        trackEvent(EVENT_ERROR, attrs);
    }
}
