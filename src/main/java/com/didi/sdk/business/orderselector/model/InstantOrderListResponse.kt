/*
 * Parsed instant-list answer. data is null when the body lacks it, but orderInfo starts as an
 * empty page, so code that reads a present data block gets a non-null OrderInfo.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of the instant-order list: the orders, or why ordering is disallowed, or the online state
 * that stops it.
 */
class InstantOrderListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var orderInfo = OrderInfo()
        var disableInfo: OrderSelectorDisableInfo? = null
        var onlineStatus: OnlineStateServiceProvider.SetOnlineStatusResponse? = null
    }

    /**
     * One page of orders; refreshInterval and closeCountDown are seconds (0: none), markInfos the
     * header tags by order id.
     */
    class OrderInfo {
        /**
         * Null when the server sends no list; the adapter then adds no order rows.
         */
        var orderList: List<BroadOrder>? = null
        /**
         * When true, the adapter appends a load-more footer row after the orders.
         */
        var hasMore = false
        var refreshInterval = 0L
        var closeCountDown = 0L
        var sortTypes: List<OrderSelectorSortInfo.SortType>? = null
        var markInfos: Map<String, BroadOrderMarkInfo>? = null
    }
}
