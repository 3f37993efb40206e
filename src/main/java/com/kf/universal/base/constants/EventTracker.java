/*
 * Sends analytics events through OmegaSDK, adding order attributes from the currently held pay
 * params when there are any.
 */
package com.kf.universal.base.constants;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {


    public static void track(String eventId) {
        // Passes null so that any order attributes go into a fresh map.
        track(eventId, null);
    }

    public static void track(String eventId, Map<String, Object> params) {
        UniversalPayParams universalPayParams = PayParamsHolder.instance.getPayParams();
        if (universalPayParams != null) {
            // A caller's map is modified in place, so it must be mutable. The five order keys
            // overwrite caller entries with the same names.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(PayConstants.ParamKeys.businessId, universalPayParams.bid);
            params.put(PayConstants.ParamKeys.orderId, universalPayParams.oid);
            params.put(PayConstants.ParamKeys.orderStatus, universalPayParams.orderStatus);
            params.put(PayConstants.ParamKeys.carLevel, universalPayParams.carLevel);
            // Prepay orders always report source 1 whatever the stored source is, e.g. isPrepay
            // true with source 3 sends 1.
            params.put(PayConstants.ParamKeys.source, universalPayParams.isPrepay ? 1 : universalPayParams.source);
        }

        // With no pay params held and no caller map, params reaches the SDK as null.
        OmegaSDK.trackEvent(eventId, params);

    }
}
