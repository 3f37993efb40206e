/*
 * Sends a grab request for one order at a time and routes the server's answer to exactly one
 * GrabOrderCallback method. The current field is the only state. While it is set, any further grab
 * is refused with onGrabConflict and no request goes out. Both response paths clear it before
 * calling the callback, so a callback may start a new grab. onRequestStart always fires before the
 * request is sent.
 */
package com.didi.sdk.business.orderselector.api

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.constants.ErrorCode
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Takes (strives for) an order picked in the selector: one at a time, through the server, and
 * tells the callback how it went.
 */
class OrderSelectorStriver {

    /**
     * The order whose grab is in flight; null when idle.
     */
    private var current: BroadOrder? = null

    fun grab(order: BroadOrder, reqEnv: RequestEnv, callback: GrabOrderCallback) {
        // A grab arriving while another is pending reports both orders and returns, leaving
        // current and the network untouched.
        current?.let {
            callback.onGrabConflict(it, order)
            return
        }
        current = order
        callback.onRequestStart(order)
        NetEngine.getInstance().send(NetRequest.Builder().path("orderSelector/grab")
            .param("oid", order.mOid)
            .param("dispatch_type", order.dispatchType)
            .build(), object : NetRequestCallback<SelectableOrderGrabResult> {
            override fun onReceiveResponse(id: String?, data: SelectableOrderGrabResult?) {
                // Cleared first, so a grab started from any callback below is accepted.
                current = null
                // Both values are null when data or its data block is missing; disallowData is
                // non-null only when disallowInfo is set.
                val interceptInfo = data?.data?.onlineStatus
                val disallowData = data?.data?.takeIf { it.disallowInfo != null }
                when {
                    // The checks run in order. A null body counts as a network error. Success wins
                    // over any attached info. An online-status block beats every error code.
                    // Disallow needs both its code and its info. For example, errno DISALLOW with
                    // neither disallowInfo nor onlineStatus ends in onGrabFailedForOtherReason.
                    data == null -> callback.onNetworkError()
                    data.errno == ErrorCode.SUCCESS.code() -> callback.onGrabSucceed(order, data)
                    interceptInfo != null -> callback.onStartOffIntercept(reqEnv, interceptInfo)
                    data.errno == ErrorCode.DISALLOW.code() && disallowData != null -> callback.onDisallow(reqEnv, disallowData)
                    data.errno == ERRNO_ORDER_TAKEN -> callback.onGrabFailed(data)
                    data.errno == ERRNO_ORDER_CANCELLED -> callback.onOrderCancelled(data)
                    else -> callback.onGrabFailedForOtherReason(data)
                }
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                // Cleared here as well, so a failed request never blocks the next grab.
                current = null
                callback.onNetworkError()
            }
        })
    }

    /**
     * An accepted grab gets onRequestStart and then exactly one outcome; a refused grab gets only
     * onGrabConflict.
     */
    interface GrabOrderCallback {
        fun onGrabConflict(current: BroadOrder, toGrab: BroadOrder)

        fun onNetworkError()

        fun onRequestStart(order: BroadOrder)

        fun onGrabSucceed(broadOrder: BroadOrder, result: SelectableOrderGrabResult)

        fun onGrabFailed(result: SelectableOrderGrabResult)

        fun onGrabFailedForOtherReason(result: SelectableOrderGrabResult)

        fun onOrderCancelled(result: SelectableOrderGrabResult)

        fun onDisallow(reqEnv: RequestEnv, resultData: SelectableOrderGrabResult.Data)

        fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse)
    }

    companion object {
        /** Another driver took the order first. */
        const val ERRNO_ORDER_TAKEN = 505101

        /** The passenger cancelled the order. */
        const val ERRNO_ORDER_CANCELLED = 505102
    }
}
