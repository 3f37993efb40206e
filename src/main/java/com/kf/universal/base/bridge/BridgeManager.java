/*
 * Receives the host's parameter sources and stores them in static registries. The instance comes
 * from SingletonManager rather than from the private constructor.
 */
package com.kf.universal.base.bridge;

import com.kf.universal.base.bridge.api.ContextParamProvider;
import com.kf.universal.base.bridge.api.StaticParams;
import com.kf.universal.base.registry.ContextParamsRegistry;
import com.kf.universal.base.registry.StaticParamsRegistry;
import com.kf.universal.base.singleton.SingletonManager;

public class BridgeManager {

    private BridgeManager() {
    }

    public static BridgeManager getInstance() {
        return SingletonManager.getInstance(BridgeManager.class);
    }


    public void register(ContextParamProvider provider) {
        // Each call replaces the previously stored provider. The given provider, which may be
        // null, is wrapped so the stored one always puts a token entry in its params.
        ContextParamsRegistry.setProvider(new ChainedParamProvider(this, provider));
    }

    public void register(StaticParams params) {
        // Stored as given, replacing any earlier value.
        StaticParamsRegistry.setStaticParams(params);
    }
}
