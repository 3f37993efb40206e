/*
 * Static holder for one process-wide StaticParams. It is null until set, each set replaces the
 * previous value, and BridgeManager stores the host's value here unchanged.
 */
package com.kf.universal.base.registry;

import com.kf.universal.base.bridge.api.StaticParams;

public class StaticParamsRegistry {

    private static StaticParams staticParams;

    public static StaticParams getStaticParams() {
        return staticParams;
    }

    public static void setStaticParams(StaticParams staticParams) {
        StaticParamsRegistry.staticParams = staticParams;
    }
}
