/*
 * Turns the outcomes of a selectable-order grab into view model updates for the instant order
 * list. Most outcomes hide loading and publish a new page that PageInfoFactory builds from the
 * request environment. A success plays the accept sound and starts a second grab request whose
 * result goes to InstantOrderGrabCallback. A disallow also stops the auto-refresh timer and
 * switches the page type, and a start-off intercept sets view model state 2.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.api.OrderSelectorStriver
import com.didi.sdk.business.orderselector.factory.PageInfoFactory
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult

internal class RequestManagerCallback(override val viewModel: InstantOrderListViewModel):OrderSelectorStriver.GrabOrderCallback, InstantOrderGrabHandler {

    /**
     * A conflict rebuilds the page from the request environment alone, with no grab result or page
     * params.
     */
    override fun onGrabConflict(current: BroadOrder, toGrab: BroadOrder) {
        viewModel.hideLoading()
        viewModel.pageLiveData().value = PageInfoFactory.create(0,viewModel.requestEnv())
    }

    override fun onNetworkError() {
        viewModel.hideLoading()
        viewModel.toastLiveData().showToast("请稍后重试")
    }

    override fun onRequestStart(order: BroadOrder) {
        // When a request starts, only the order's dispatch type is passed on; loading is left as
        // it is.
        viewModel.handleDispatchType(order.dispatchType)
    }

    override fun onGrabSucceed(broadOrder: BroadOrder, result: SelectableOrderGrabResult) {
        //抢单成功播放抢单成功音
        BroadOrderManager.getInstance().playSound(broadOrder, R.raw.broadorder_accept_succeed)
        // Loading stays shown here; the second grab reports to InstantOrderGrabCallback, which is
        // given this handler.
        OrderServingService.getInstance().orderRequest.grabOrder(result.orderID,false,null,InstantOrderGrabCallback(this))
    }

    override fun onGrabFailed(result: SelectableOrderGrabResult) {
        viewModel.hideLoading()
        viewModel.pageLiveData().value = PageInfoFactory.create(0,viewModel.requestEnv(),result,viewModel.pageParams())

    }

    override fun onGrabFailedForOtherReason(result: SelectableOrderGrabResult) {
        viewModel.hideLoading()
        viewModel.pageLiveData().value = PageInfoFactory.create(0,viewModel.requestEnv(),result,viewModel.pageParams())
     }

    override fun onOrderCancelled(result: SelectableOrderGrabResult) {
        viewModel.hideLoading()
        viewModel.pageLiveData().value = PageInfoFactory.create(0,viewModel.requestEnv(),result,viewModel.pageParams())
    }

    override fun onDisallow(reqEnv: RequestEnv, resultData: SelectableOrderGrabResult.Data) {
        viewModel.hideLoading()
        viewModel.autoRefreshTimer()?.cancel()
        // Resets the page state type to 0 and reassigns the same object so observers are notified;
        // the page state must already hold a value.
        viewModel.pageStateLiveData().value!!.apply {
            type =0
        }.also {
            viewModel.pageStateLiveData().value = it
        }

        // The page type switches to DISALLOW with the result's disallow info before the page is
        // rebuilt from the same result data.
        viewModel.pageTypeLiveData().value = OrderSelectorPageType(OrderSelectorPageType.Type.DISALLOW, resultData.disallowInfo)
        viewModel.pageLiveData().value = PageInfoFactory.create(0,
            viewModel.requestEnv(),resultData,viewModel.pageParams())
     }

    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) {
        viewModel.hideLoading()
        viewModel.setState(2)
        viewModel.interceptLiveData().value = interceptInfo
    }

}
