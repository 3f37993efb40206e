/*
 * Gives the whole process one OrderSelectorServiceProvider that hands each call to the
 * implementation ServiceRegistry returns for that interface. Callers can use it without checking
 * whether an implementation is registered: with a null delegate, show does nothing and
 * getSelectorConfig returns null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.BusinessConfig;
import com.didichuxing.foundation.service.ServiceRegistry;

public final class OrderSelectorProvider implements OrderSelectorServiceProvider {

    /**
     * Looked up once, when the singleton is built, and never reassigned. It may be null, so each
     * forwarding method checks it first.
     */
    private final OrderSelectorServiceProvider delegate =
            ServiceRegistry.load(OrderSelectorServiceProvider.class).get();

    
    /**
     * Lazy holder: INSTANCE, and with it the registry lookup, is created on the first getInstance
     * call, and JVM class initialization runs that only once.
     */
    private static final class Holder {
        static final OrderSelectorProvider INSTANCE = new OrderSelectorProvider();
    }

    public static final OrderSelectorProvider getInstance() {
        return OrderSelectorProvider.Holder.INSTANCE;
    }

    private OrderSelectorProvider() {
    }


    @Override
    public final void show(int tabType, Context context, String cityId, String oid, String token, String recList) {
        if (delegate != null) {
            delegate.show(tabType, context, cityId, oid, token, recList);
        }
    }

    @Override
    public final BusinessConfig.SelectorConfig getSelectorConfig() {
        if (delegate != null) {
            return delegate.getSelectorConfig();
        }
        return null;
    }
}
