// Stand-in for the universal pay SDK's common params reader: the params of the provider registered through BridgeManager.
package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.bridge.api.ContextParamProvider;
import com.kf.universal.base.registry.ContextParamsRegistry;

import java.util.HashMap;
import java.util.Map;

public final class CommonParamsUtil {

    private CommonParamsUtil() {
    }

    /** The registered param as text, or null when it is not there. */
    public static String getParam(Context context, String key) {
        Object value = getAllParams(context).get(key);
        return value == null ? null : value.toString();
    }

    /** All registered params; empty when no provider is registered. */
    public static Map<String, Object> getAllParams(Context context) {
        ContextParamProvider provider = ContextParamsRegistry.getProvider();
        Map<String, Object> params = provider == null ? null : provider.getParams(context);
        return params == null ? new HashMap<>() : params;
    }
}
