/*
 * Declares the callbacks a data request reports to, each given the RequestEnv of that request:
 * start, cancellation, success with the fetched data of type T, plain failure, network error, and
 * refusals for disallowed selection, start-off interception, overspeed and speed that could not be
 * read.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv

interface FetchDataCallback<T> {

    fun onRequestStart(reqEnv: RequestEnv)

    fun onRequestCancelled(reqEnv: RequestEnv)

    fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: T)

    fun onFetchFail(reqEnv: RequestEnv)

    fun onNetworkError(reqEnv: RequestEnv)

    fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo)

    /**
     * interceptInfo is the response of an online-status request.
     */
    fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse)

    /**
     * 接单超速，不允许抢单
     * @param speedInterceptInfo 超速信息
     */
    fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)

    /**
     * 获取接单车速失败，禁止接单
     * @param speedInterceptInfo 超速信息
     */
    fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)
}
