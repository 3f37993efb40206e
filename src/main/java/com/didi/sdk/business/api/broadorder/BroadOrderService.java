/*
 * Gives callers a fixed entry point to the broadcast-order provider. A singleton, created on first
 * use, loads the registered BroadOrderServiceProvider once, and every method checks it for null
 * before forwarding. Without a provider, boolean queries answer false, object queries answer null
 * and setLevel does nothing. Callers therefore work against the same interface whether or not an
 * implementation is present.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.broadorder.hundredtenkdqhapn.OrderInfo;
import com.didichuxing.foundation.spi.ProviderLoader;

import java.math.BigInteger;

/**
 * Forwards each call to the registered provider, or returns a neutral default when none was
 * loaded.
 */
public final class BroadOrderService implements BroadOrderServiceProvider {

    // Registered implementation, may be null when none is available
    private final BroadOrderServiceProvider delegate = ProviderLoader.load(BroadOrderServiceProvider.class).get();

    /**
     * The holder defers construction, and so the provider lookup, until the first getInstance
     * call; class initialisation runs it once.
     */
    private static final class InstanceHolder {

        static final BroadOrderService INSTANCE = new BroadOrderService();
    }

    public static final BroadOrderService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private because the delegate is resolved during construction, so only the holder's single
     * instance performs the provider lookup.
     */
    private BroadOrderService() {
    }

    /**
     * Reports false without a provider, so nothing counts as broadcasting until one is loaded.
     */
    @Override
    public final boolean isBroadcasting() {
        if (delegate != null) {
            return delegate.isBroadcasting();
        }
        return false;
    }

    @Override
    public final OrderInfo getFilter() {
        if (delegate != null) {
            return delegate.getFilter();
        }
        // Null here and from the other object-returning methods when no provider exists; callers
        // must check.
        return null;
    }

    @Override
    public final LiveData<OrderInfo> getFilterLiveData() {
        if (delegate != null) {
            return delegate.getFilterLiveData();
        }
        return null;
    }

    /**
     * Both filter overloads return false when no provider was loaded.
     */
    @Override
    public final boolean filter(Activity activity) {
        if (delegate != null) {
            return delegate.filter(activity);
        }
        return false;
    }

    @Override
    public final boolean filter(FragmentActivity activity, Intent intent) {
        if (delegate != null) {
            return delegate.filter(activity, intent);
        }
        return false;
    }

    /**
     * Returns null rather than zero without a provider, so any comparison of weights has to handle
     * that case first.
     */
    @Override
    public final BigInteger computeWeight(OrderInfo orderInfo, int type) {
        if (delegate != null) {
            return delegate.computeWeight(orderInfo, type);
        }
        return null;
    }

    @Override
    public final void setLevel(int level) {
        // Without a provider the level is dropped silently.
        if (delegate != null) {
            delegate.setLevel(level);
        }
    }

    @Override
    public final BusinessConfig.Settings getSettings() {
        if (delegate != null) {
            return delegate.getSettings();
        }
        return null;
    }
}
