/*
 * Posts SDK events to a fixed stats endpoint over HTTP. Every public report method follows the
 * same path: collect event attributes into a map, serialize it to a JSON string with toJson, and
 * put it under attrs inside the common envelope from buildParams. It then sends the envelope with
 * HttpHelper.post and the headers from buildHeaders. The send happens only when statSwitch is
 * exactly 1; for any other value the payload is still built and then dropped. The env argument is
 * threaded through every helper, but the host, URL and tracker-name helpers return the same
 * constants for every env.
 */
package com.didi.mait.sdk.stat;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.http.HttpHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {

    /**
     * Host constants; BASE_HOST becomes the referer header, and posts go to the full stat endpoint
     * below.
     */
    public static final String STAT_HOST = "https://tracker.example";

    /**
     * Sent as the pn field of every request through getTrackerName.
     */
    public static final String TRACKER_NAME = "mait_tracker";

    public static final String TRACKER_ALIAS = "mait_tracker";

    public static final String BASE_HOST = "https://tracker.example";

    private static final String STAT_ENDPOINT_FULL = "https://tracker.example/golden/stat";

    /**
     * Status codes used when an outcome is inferred from whether a config or module exists, or
     * from a success flag; other events put a caller-supplied error code in the same status field.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILURE = -1;

    private static final String EVENT_INIT = "tech_mait_sdk_init";
    private static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    private static final String EVENT_REMOTE_DOWNLOAD = "tech_mait_sdk_remote_download";
    private static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    private static final String EVENT_CUR_CONFIG = "tech_mait_sdk_cur_config";
    private static final String EVENT_LOAD = "tech_mait_sdk_load";
    private static final String EVENT_SDK = "tech_mait_sdk";
    private static final String EVENT_MODULE_INSTALL = "tech_mait_sdk_module_install";
    private static final String EVENT_MODULE_DOWNLOAD = "tech_mait_sdk_module_download";
    private static final String EVENT_MODULE_CANCEL_INSTALL = "tech_mait_sdk_module_cancel_install";

    private static final String KEY_NATIVE_VERSION = "native_version";
    private static final String KEY_STATIC_VERSION = "static_version";
    private static final String KEY_MODULE_VERSION = "module_version";
    private static final String KEY_MODULES = "modules";
    private static final String KEY_MODULE_ID = "module_id";

    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_STATUS = "status";

    /**
     * Top-level request fields; attrs holds the event attributes as a JSON string rather than as a
     * nested map.
     */
    private static final String KEY_EVENT = "e";
    private static final String KEY_URL = "url";
    private static final String KEY_ATTRS = "attrs";

    private static final String KEY_PN = "pn";
    private static final String KEY_UA = "ua";
    private static final String KEY_OT = "ot";

    /**
     * Creates a new Gson per call; any serialization exception yields an empty string, so the
     * report is still sent, just with empty attrs.
     */
    private static String toJson(final Object object) {
        String result = "";
        try {
            result = new Gson().toJson(object);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * The referer header is the base host, which is the same for every env.
     */
    private static Map<String, String> buildHeaders(int env) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getBaseHost(env));
        return headers;
    }

    /**
     * Common envelope shared by every event: tracker name, the user agent held by Mait, platform
     * fixed to android, and the event name.
     */
    private static Map<String, Object> buildParams(final String event, int env) {
        final Map<String, Object> params = new HashMap<>();
        params.put(KEY_PN, getTrackerName(env));
        params.put(KEY_UA, Mait.userAgent);
        params.put(KEY_OT, "android");
        params.put(KEY_EVENT, event);
        return params;
    }
    /**
     * Joins each module as id:version separated by commas, e.g. modules 12/1.0 and 7/2.1 give
     * 12:1.0,7:2.1; a null config or a null or empty module list gives an empty string.
     */
    public static String formatModules(BundleConfig bundleConfig) {
        StringBuilder modules = new StringBuilder();
        if (bundleConfig != null && bundleConfig.modules != null) {
            for (BundleConfig.Module module : bundleConfig.modules) {
                modules.append(module.id).append(":").append(module.version).append(",");
            }
        }
        String modulesStr = modules.toString();
        // Every module appends a trailing comma, so a non-empty result drops its last character;
        // the empty case is returned unchanged so substring(0, -1) is never reached.
        return !TextUtils.isEmpty(modulesStr) ? modulesStr.substring(0, modulesStr.length() - 1) : modulesStr;
    }

    /**
     * Reports SDK init with only the app id and native version as attributes.
     */
    public static void reportInit(final String appId,
                                  final String nativeVersion,
                                  final int statSwitch,
                                  int env) {
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_INIT, env);
        params.put(KEY_ATTRS, attrsContent);
        // The payload is built before this check, so turning the switch off skips only the network
        // call.
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    public static void reportLocalInstall(final String appId,
                                          final String nativeVersion,
                                          final BundleConfig oldBundleConfig,
                                          final BundleConfig curBundleConfig,
                                          final int errorCode,
                                          final int statSwitch,
                                          int env) {
        // Error codes -100 and -101 are never reported for local installs; every other code is
        // sent as status.
        if (errorCode == -100 || errorCode == -101) {
            return;
        }
        // Prefer the newly installed config and fall back to the previous one; the version becomes
        // an empty string when both are null.
        final BundleConfig finalBundleConfig = curBundleConfig == null ? oldBundleConfig : curBundleConfig;
        final String staticVersion = finalBundleConfig != null ? finalBundleConfig.version : "";
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_STATUS, errorCode);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_LOCAL_INSTALL, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    /**
     * Status here is not passed in but derived from whether bundleConfig is present.
     */
    public static void reportRemoteDownload(final String appId,
                                            final String nativeVersion,
                                            final BundleConfig bundleConfig,
                                            final int statSwitch,
                                            int env) {
        final String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        final String modules = formatModules(bundleConfig);
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULES, modules);
        // Status is 0 when a config is present and -1 when bundleConfig is null, e.g. a null
        // config reports an empty version, empty modules and status -1.
        attrs.put(KEY_STATUS, bundleConfig != null ? STATUS_SUCCESS : STATUS_FAILURE);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_REMOTE_DOWNLOAD, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    /**
     * Reports a remote install with the caller's error code as status, describing the new config
     * or, when it is null, the old one.
     */
    public static void reportRemoteInstall(final String appId,
                                           final String nativeVersion,
                                           final BundleConfig oldBundleConfig,
                                           final BundleConfig curBundleConfig,
                                           final int errorCode,
                                           final int statSwitch,
                                           int env) {
        // Error code -121 is never reported for remote installs.
        if (errorCode == -121) {
            return;
        }
        final BundleConfig finalBundleConfig = curBundleConfig == null ? oldBundleConfig : curBundleConfig;
        final String staticVersion = finalBundleConfig != null ? finalBundleConfig.version : "";
        // Modules come from the same config chosen for the version, so both fields describe one
        // config.
        final String modules = formatModules(finalBundleConfig);
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULES, modules);
        attrs.put(KEY_STATUS, errorCode);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_REMOTE_INSTALL, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    /**
     * Reports the version of the given config with no status field; a null config reports an empty
     * version.
     */
    public static void reportCurConfig(final String appId,
                                       final String nativeVersion,
                                       final BundleConfig bundleConfig,
                                       final int statSwitch,
                                       int env) {
        final String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_CUR_CONFIG, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    public static void reportModuleLoad(final String appId,
                                        final String nativeVersion,
                                        final BundleConfig bundleConfig,
                                        final String url,
                                        final BundleConfig.Module module,
                                        final int statSwitch,
                                        int env) {
        final String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        // A null module reports id 0, an empty version and status -1; any non-null module counts
        // as success.
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        attrs.put(KEY_STATUS, module != null ? STATUS_SUCCESS : STATUS_FAILURE);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_LOAD, env);
        // Unlike every other event here, url goes into the top-level envelope rather than into
        // attrs.
        params.put(KEY_URL, url);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    public static void reportModuleInstall(final String appId,
                                           final String nativeVersion,
                                           final BundleConfig bundleConfig,
                                           final BundleConfig.Module module,
                                           final int status,
                                           final int statSwitch,
                                           int env) {
        final String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        // Status is passed through exactly as the caller gave it, not mapped to 0 or -1.
        attrs.put(KEY_STATUS, status);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_MODULE_INSTALL, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    public static void reportModuleDownload(final String appId,
                                           final String nativeVersion,
                                           final String staticVersion,
                                           final BundleConfig.Module module,
                                           final boolean isSuccess,
                                           final int statSwitch,
                                           int env) {
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        // Takes the static version as a plain string instead of reading it from a config, and maps
        // isSuccess to 0 or -1.
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        attrs.put(KEY_STATUS, isSuccess ? STATUS_SUCCESS : STATUS_FAILURE);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_MODULE_DOWNLOAD, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    /**
     * Same attributes as module install but with no status field.
     */
    public static void reportModuleCancelInstall(final String appId,
                                                 final String nativeVersion,
                                                 final BundleConfig bundleConfig,
                                                 final BundleConfig.Module module,
                                                 final int statSwitch,
                                                 int env) {
        final String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        final long moduleId = module != null ? module.id : 0;
        final String moduleVersion = module != null ? module.version : "";
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        final String attrsContent = toJson(attrs);
        final Map<String, Object> params = buildParams(EVENT_MODULE_CANCEL_INSTALL, env);
        params.put(KEY_ATTRS, attrsContent);
        if (statSwitch != 1) {
            return;
        }
        HttpHelper.post(getStatUrl(env), buildHeaders(env), params, null);
    }

    /**
     * env is ignored here and in the two helpers below, so every environment uses the same host,
     * URL and tracker name.
     */
    private static String getBaseHost(int env) {
        return BASE_HOST;
    }

    private static String getStatUrl(int env) {
        return STAT_ENDPOINT_FULL;
    }

    private static String getTrackerName(int env) {
        return TRACKER_NAME;
    }
}
