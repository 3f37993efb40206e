/*
 * Delivers an order-list response to the presenter callback's view when run. After the loading
 * function runs, errno selects the branch: success gives orderInfo to onFetchSucceed, DISALLOW
 * gives disableInfo to onDisallow, and any other code gives onlineStatus to onStartOffIntercept.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.orderselector.constants.ErrorCode
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse

class OrderListResponseRunnable(
    private val callback: InstantOrderListPresenter.Callback, private val data: InstantOrderListResponse?
) : Runnable {
    override fun run() {
        callback.loading().invoke()
        // Every branch falls back to onFetchFail when the payload it needs is null, so a null
        // response always ends there.
        when (data?.errno) {
            ErrorCode.SUCCESS.code() -> {
                if (data?.data != null) {
                    callback.view().onFetchSucceed(callback.request(), data.data!!.orderInfo.apply {
                        // apply passes on orderInfo itself after setting mPullType 4 on each
                        // order; a null orderList skips this step.
                        orderList?.forEach { it.mPullType = 4 }
                    })
                } else {
                    callback.view().onFetchFail(callback.request())
                }
            }
            ErrorCode.DISALLOW.code() -> {
                if (data?.data?.disableInfo != null) {
                    callback.view().onDisallow(callback.request(), data.data!!.disableInfo!!)
                } else {
                    callback.view().onFetchFail(callback.request())
                }
            }
            else -> {
                if (data?.data?.onlineStatus != null) {
                    callback.view()
                        .onStartOffIntercept(callback.request(), data.data!!.onlineStatus!!)
                } else {
                    callback.view().onFetchFail(callback.request())
                }
            }
        }
    }
}
