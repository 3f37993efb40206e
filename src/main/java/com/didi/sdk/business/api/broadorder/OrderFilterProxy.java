/*
 * Singleton OrderFilter that forwards every call to the implementation ProviderLoader finds once,
 * when the proxy is built. With no implementation, matches answers false and both getters answer
 * null, so callers must handle those defaults.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.hundredtenkdqhapn.OrderFilterOptions;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.ProviderLoader;

public final class OrderFilterProxy implements OrderFilter {

    // Registered implementation, may be null when none is available
    private final OrderFilter delegate = ProviderLoader.load(OrderFilter.class).get();

    /**
     * The JVM initialises this holder only on the first getInstance call, so the lookup runs
     * lazily and a single proxy exists.
     */
    private static final class InstanceHolder {

        static final OrderFilterProxy INSTANCE = new OrderFilterProxy();
    }

    public static final OrderFilterProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain the proxy.
     */
    private OrderFilterProxy() {
    }

    @Override
    public final boolean matches(Object order) {
        if (delegate != null) {
            return delegate.matches(order);
        }
        return false;
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        if (delegate != null) {
            return delegate.getFilterType();
        }
        return null;
    }

    @Override
    public final OrderFilterOptions getFilterConfig() {
        if (delegate != null) {
            return delegate.getFilterConfig();
        }
        return null;
    }
}
