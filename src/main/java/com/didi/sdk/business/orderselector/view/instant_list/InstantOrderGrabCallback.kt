/*
 * Tells the handler's view model that the grab has finished, whether processing fails or an order
 * detail arrives; the possibly null order is not used.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.serving.GoServingProcessor
import com.didi.sdk.business.api.serving.model.OrderI

class InstantOrderGrabCallback(private val handler: InstantOrderGrabHandler) : GoServingProcessor.OrderProcessToServingCallback {

    override fun onFail() {
        handler.viewModel.onOrderGrabFinished()
    }

    override fun onGetOrderDetail(orderI: OrderI?) {
        handler.viewModel.onOrderGrabFinished()
    }
}
