/*
 * Defines what an order broadcasting implementation offers callers: whether it is broadcasting,
 * the current order filter as a snapshot and as lifecycle-aware LiveData, filter checks for an
 * activity with or without an intent, a BigInteger weight per order and type, a level setter and
 * settings. It also declares a type annotation that names a filtering policy.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.BusinessConfig;
import com.didi.sdk.business.api.broadorder.hundredtenkdqhapn.OrderInfo;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigInteger;

/**
 * BroadOrderService loads the implementation of this interface through ProviderLoader, and
 * the lookup may find none.
 */
@ServiceProvider
public interface BroadOrderServiceProvider {
    // 是否正在播单
    boolean isBroadcasting();

    OrderInfo getFilter();

    LiveData<OrderInfo> getFilterLiveData();

    boolean filter(Activity activity);

    boolean filter(FragmentActivity activity, Intent intent);

    BigInteger computeWeight(OrderInfo orderInfo, int type);

    void setLevel(int level);

    BusinessConfig.Settings getSettings();

    /**
     * Kept at runtime and allowed only on types, so code can read the policy from a class by
     * reflection.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface FilterPolicy {
        OrderFilteringPolicy value();
    }

    /**
     * DISCARD is the only policy value.
     */
    enum OrderFilteringPolicy {
        DISCARD
    }
}
