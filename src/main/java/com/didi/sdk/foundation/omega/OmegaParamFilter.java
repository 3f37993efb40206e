/*
 * Reserves the "s_app_name" tracking key for the framework. Initialization puts the app name and
 * company id as global key-values before calling the base initialization. Both event-tracking
 * overrides strip that key from the caller's attributes before delegating to the superclass. In
 * debug builds a caller that supplies the key gets an IllegalArgumentException instead, so the
 * clash shows up at once rather than being dropped silently.
 */
package com.didi.sdk.foundation.omega;

import android.content.Context;

import com.didi.sdk.business.api.AppInfoService;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * 应用{@link AppInfoService}
 */
public abstract class OmegaParamFilter extends OmegaBase {

    @Override
    protected void initOmega(Context context) {

        OmegaSDK.setAppName("com.example.driver.fictitious");
        OmegaSDK.putGlobalKV("s_app_name", AppInfoService.getInstance().getAppName());
        OmegaSDK.putGlobalKV("company_id", AppInfoService.getInstance().getCompanyId());
        super.initOmega(context);
    }

    @Override
    public void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        filterReservedParam(attrs);
        super.trackEvent(eventId, label, attrs);
    }

    @Override
    public void trackRealtimeEvent(String eventId, String label, Map<String, Object> attrs) {
        filterReservedParam(attrs);
        super.trackRealtimeEvent(eventId, label, attrs);
    }

    /**
     * 过滤Omega保留变量
     *
     * @param params 埋点参数
     */
    private static void filterReservedParam(Map<String, Object> params) {
        // Null attributes, or attributes without the key, pass through untouched. Otherwise the
        // caller's own map is changed in place, so the caller sees the removal afterwards.
        if (params == null || !params.containsKey("s_app_name")) {
            return;
        }
        if (AppInfoService.getInstance().isDebug()) {
            throw new IllegalArgumentException(
                    "The biz param(s_app_name ~ " + params.get("s_app_name") + ") is not allowed."
            );
        } else {
            params.remove("s_app_name");
        }
    }
}
