/*
 * Sends SDK lifecycle events (init, local install, remote install, load, relaunch) to two sinks at
 * once. Each report method builds a new HashMap of parameters and passes it first to the listener
 * registered for the app id through StatListenerRegistry.dispatch. It then hands the very same map
 * instance to OmegaSDK.trackEvent, so whatever the listener does to it synchronously is what Omega
 * receives. The methods keep no state between calls and can be called in any order.
 */
package com.didi.mait.sdk.stat;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaReporter {

    /**
     * Event names passed to both the registered listener and OmegaSDK; a listener can switch on
     * these to tell reports apart.
     */
    public static final String EVENT_INIT = "tech_mait_sdk_init";
    public static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    public static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    public static final String EVENT_LOAD = "tech_mait_sdk_load";
    public static final String EVENT_RELAUNCH = "tech_mait_sdk_relaunch";
    public static final String EVENT_SDK = "tech_mait_sdk";

    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_ENV = "env";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";
    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_IS_MANDATORY = "is_mandatory";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_TIME_COST = "time_cost";
    public static final String KEY_URL = "url";
    public static final String KEY_IS_SUCCEED = "is_succeed";

    public static void reportInit(final String appId,
                                  final String appVersion,
                                  boolean isLastAppCrash) {
        final Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        // Listener dispatch runs before the Omega call, so a listener that throws stops this event
        // from reaching OmegaSDK.
        StatListenerRegistry.dispatch(appId, EVENT_INIT, params);
        OmegaSDK.trackEvent(EVENT_INIT, params);
    }

    public static void reportLocalInstall(final String appId,
                                          final String assetsDir,
                                          boolean isLastAppCrash,
                                          BundleConfig oldBundleConfig,
                                          BundleConfig curBundleConfig,
                                          final int errorCode,
                                          final long timeCost) {
        final Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_ASSETS_DIR, assetsDir);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_ERROR_CODE, errorCode);
        // String.valueOf turns a null config into the text "null" instead of failing, so a missing
        // previous config still produces an entry.
        params.put(KEY_OLD_CONFIG, String.valueOf(oldBundleConfig));
        // When no new config was produced, the old one is reported as current as well; with both
        // null the value is "null".
        params.put(KEY_CUR_CONFIG, String.valueOf(curBundleConfig != null ? curBundleConfig : oldBundleConfig));
        params.put(KEY_TIME_COST, timeCost);
        StatListenerRegistry.dispatch(appId, EVENT_LOCAL_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, params);
    }

    public static void reportRemoteInstall(final String appId,
                                           final String appVersion,
                                           BundleConfig oldBundleConfig,
                                           BundleConfig curBundleConfig,
                                           final int env,
                                           final int errorCode,
                                           final long timeCost) {
        final Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        // Of the events in this class, only remote install carries env.
        params.put(KEY_ENV, env);
        params.put(KEY_ERROR_CODE, errorCode);
        params.put(KEY_OLD_CONFIG, String.valueOf(oldBundleConfig));
        params.put(KEY_CUR_CONFIG, String.valueOf(curBundleConfig != null ? curBundleConfig : oldBundleConfig));
        // The value type differs by case: an Integer taken from curBundleConfig.isMandatory when a
        // new config exists, otherwise Boolean false, so consumers of is_mandatory must accept
        // both types.
        params.put(KEY_IS_MANDATORY, curBundleConfig != null ? (Object) Integer.valueOf(curBundleConfig.isMandatory) : Boolean.valueOf(false));
        params.put(KEY_TIME_COST, timeCost);
        StatListenerRegistry.dispatch(appId, EVENT_REMOTE_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, params);
    }

    public static void reportLoad(final String appId,
                                  final String url,
                                  boolean isLastAppCrash,
                                  boolean isSucceed,
                                  long timeCost) {
        // A null or empty url skips the report entirely, so neither the listener nor Omega hears
        // about that load.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_URL, url);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_IS_SUCCEED, isSucceed);
        params.put(KEY_TIME_COST, timeCost);
        StatListenerRegistry.dispatch(appId, EVENT_LOAD, params);
        OmegaSDK.trackEvent(EVENT_LOAD, params);
    }

    /**
     * Carries only the app id; the mandatory-upgrade processor calls it just before restarting the
     * app.
     */
    public static void reportRelaunch(final String appId) {
        final Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        StatListenerRegistry.dispatch(appId, EVENT_RELAUNCH, params);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, params);
    }

}
