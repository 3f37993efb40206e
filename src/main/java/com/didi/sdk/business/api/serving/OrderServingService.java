/*
 * Moves a grabbed order into service and remembers it. OrderRequest sends the goServing request
 * and, on a usable reply, stores the returned detail in OrderManager's map before handing it to
 * the callback, so findOrder already sees it inside onGetOrderDetail. Both helpers belong to one
 * holder-created singleton and share that map, keyed by oid.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.OrderI;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Order-serving facade: the order request moves a grabbed order into service through the server,
 * and the order manager holds the orders in service by oid.
 */
public final class OrderServingService {

    private final OrderRequest orderRequest = new OrderRequest();
    private final OrderManager orderManager = new OrderManager();

    private static final class Holder {
        static final OrderServingService INSTANCE = new OrderServingService();
    }

    public static OrderServingService getInstance() {
        return Holder.INSTANCE;
    }

    private OrderServingService() {
    }

    public OrderRequest getOrderRequest() {
        return orderRequest;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    static final class OrderDetailResponse extends BaseNetResponse {
        OrderI data;
    }

    /**
     * An inner, non-static class, so its response callback can write into the enclosing service's
     * orderManager.
     */
    public final class OrderRequest {

        private OrderRequest() {
        }

        /**
         * Asks the server for the grabbed order's detail; errno 0 with a detail puts the order in
         * service, anything else (no server included) calls onFail.
         */
        public void grabOrder(final String oid, boolean assigned, Object extra,
                              final GoServingProcessor.OrderProcessToServingCallback callback) {
            // is_assign is sent as 1 for an assigned order and 0 otherwise; extra is handed to the
            // builder as given.
            NetEngine.getInstance().send(new NetRequest.Builder().path("order/goServing")
                    .param("oid", oid)
                    .param("is_assign", assigned ? 1 : 0)
                    .param("extra", extra)
                    .build(), new NetRequestCallback<OrderDetailResponse>() {
                @Override
                public void onReceiveResponse(String id, OrderDetailResponse response) {
                    if (response == null || response.errno != 0 || response.data == null) {
                        callback.onFail();
                        return;
                    }
                    // A reply without an oid takes the requested one, so the map key is never
                    // null, which ConcurrentHashMap would reject.
                    if (response.data.oid == null) {
                        response.data.oid = oid;
                    }
                    // A later grab of the same oid replaces the stored detail.
                    orderManager.orders.put(response.data.oid, response.data);
                    callback.onGetOrderDetail(response.data);
                }

                @Override
                public void onReceiveError(String id, BaseNetResponse error) {
                    callback.onFail();
                }
            });
        }
    }

    public static final class OrderManager {

        final Map<String, OrderI> orders = new ConcurrentHashMap<>();

        private OrderManager() {
        }

        /** The order in service with this oid, or null. */
        public OrderI findOrder(String oid) {
            // The null check is needed because ConcurrentHashMap.get throws on a null key.
            return oid == null ? null : orders.get(oid);
        }
    }
}
