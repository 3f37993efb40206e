/*
 * Static holder for one process-wide ContextParamProvider. It is null until set, and each set
 * replaces the previous value; BridgeManager stores a wrapped provider here.
 */
package com.kf.universal.base.registry;

import com.kf.universal.base.bridge.api.ContextParamProvider;

public class ContextParamsRegistry {

    private static ContextParamProvider provider;

    public static ContextParamProvider getProvider() {
        return provider;
    }

    public static void setProvider(ContextParamProvider provider) {
        ContextParamsRegistry.provider = provider;
    }
}
