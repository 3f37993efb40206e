/*
 * Declares the callback through which moving an order into service reports failure or the order
 * detail.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.OrderI;

/**
 * Contract of moving a grabbed order into service.
 */
public interface GoServingProcessor {

    interface OrderProcessToServingCallback {

        void onFail();

        void onGetOrderDetail(OrderI orderI);
    }
}
