/*
 * Declares an order view that reports its status and type as plain int codes.
 */
package com.didi.sdk.business.api;

/**
 * Order view contract.
 */
public interface OrderInfoProvider {

    interface OrderInfo {

        int getOrderStatus();

        int getOrderType();
    }
}
