/*
 * Combines the order-info and IM order contracts with a pre-order flag and the order's start and
 * end points.
 */
package com.didi.sdk.business.api.orderselector.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderInfoProvider;

public interface PreOrderSelector extends OrderInfoProvider.OrderInfo, 
        IMServiceProvider.ImOrder {

    boolean isPreOrder();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();
}
