/*
 * Builds list requests from the view model's sort and last request env, sends them through
 * NetEngine and posts every outcome to the main thread. inFlight tracks the newest Callback;
 * request cancels any earlier one first, so only the newest stays registered. A Callback's loading
 * function clears inFlight only while that callback is still current. This way, a late answer from
 * a replaced request cannot clear its successor.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestManager
import com.didi.sdk.tools.utils.HandlerUtils
import java.util.concurrent.Future

/**
 * Requests the instant-order list, one request at a time: a new one cancels the one in flight.
 * The outcome is posted to the main thread and reported to the view.
 */
class InstantOrderListPresenter(private val view: InstantOrderListViewModel) {

    /**
     * The newest request's callback; null when no request is pending.
     */
    private var inFlight: Callback? = null

    fun refresh() {
        // A refresh restarts at the default page index with the view's current sort.
        request(RequestEnv(false, OrderSelectorConstants.DEFAULT_PAGING_INDEX, view.sortType()))
    }

    fun loadMore() {
        val last = view.requestEnv()
        // The next page keeps the last request's sort, e.g. page 2 with sort 3 is followed by page
        // 3 with sort 3.
        request(RequestEnv(true, last.pageIndex + 1, last.sortType))
    }

    fun cancel() {
        inFlight?.let {
            // Cancels the network future, then posts RequestCancelRunnable with the cancelled
            // callback.
            RequestManager.getInstance().cancel(it.future)
            HandlerUtils.postDelayed(RequestCancelRunnable(it), 0L)
        }
    }

    private fun request(reqEnv: RequestEnv) {
        // The old request is cancelled before the new callback becomes inFlight.
        cancel()
        val callback = Callback(reqEnv, view)
        inFlight = callback
        // The view hears of the start before the request is sent.
        view.onRequestStart(reqEnv)
        callback.future = NetEngine.getInstance().send(NetRequest.Builder().path("orderSelector/instantList")
            .param("page_index", reqEnv.pageIndex)
            .param("page_size", OrderSelectorConstants.DEFAULT_PAGING_SIZE)
            .param("sort_type", reqEnv.sortType)
            .param("distance_limit", OrderSelectorConstants.DEFAULT_DISTANCE_LIMIT)
            .build(), object : NetRequestCallback<InstantOrderListResponse> {
            override fun onReceiveResponse(id: String?, data: InstantOrderListResponse?) {
                HandlerUtils.postDelayed(OrderListResponseRunnable(callback, data), 0L)
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                HandlerUtils.postDelayed({
                    // Ends loading, which clears inFlight if this request is still current, then
                    // reports the error with this request's env.
                    callback.loading().invoke()
                    view.onNetworkError(reqEnv)
                }, 0L)
            }
        })
    }

    /** One request: its env, the view it reports to, and what ends its loading. */
    inner class Callback(private val reqEnv: RequestEnv, private val view: FetchDataCallback<InstantOrderListResponse.OrderInfo>) {
        /**
         * Set right after send returns; cancel hands it to RequestManager.
         */
        internal var future: Future<*>? = null
        private val loading: () -> Unit = {
            if (inFlight === this) {
                inFlight = null
            }
        }

        fun loading() = loading

        fun view() = view

        fun request() = reqEnv
    }
}
