/*
 * Tells whether a broadcast order came from the order selector. It also asks OrderServingService
 * to move a striven order into service and logs the outcome either way.
 */
package com.didi.sdk.business.broadorder;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.serving.GoServingProcessor;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.OrderI;
import com.didi.sdk.business.broadorder.model.BroadOrder;

/**
 * Orders of the order selector, and moving a striven order into service.
 */
final class HhOrderHelper {

    /** dispatchType of an order offered by the order selector, which moves it into service itself. */
    static final int DISPATCH_ORDER_SELECTOR = 1;

    private HhOrderHelper() {
    }

    static boolean isHhOrderSelectorOrder(BroadOrder order) {
        // Any dispatchType other than 1, including the default 0, is not a selector order.
        return order.dispatchType == DISPATCH_ORDER_SELECTOR;
    }

    static void markServing(BroadOrder order) {
        // Sent as not assigned and with no extra. OrderServingService stores the serving detail
        // itself, so both callbacks here only log.
        OrderServingService.getInstance().getOrderRequest().grabOrder(order.getOid(), false, null,
                new GoServingProcessor.OrderProcessToServingCallback() {
                    @Override
                    public void onFail() {
                        LogService.getInstance().info("HhOrderHelper", "markServing failed: " + order.getOid());
                    }

                    @Override
                    public void onGetOrderDetail(OrderI detail) {
                        LogService.getInstance().info("HhOrderHelper", "serving: " + order.getOid());
                    }
                });
    }
}
