/*
 * Grab response model; OrderSelectorStriver checks the disallow info and the online-status block
 * in data to choose its callback.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer to taking an order from the selector.
 */
class SelectableOrderGrabResult : BaseNetResponse() {
    var orderID: String = ""
    var data: Data? = null

    class Data {
        var disallowInfo: OrderSelectorDisableInfo? = null
        var onlineStatus: OnlineStateServiceProvider.SetOnlineStatusResponse? = null
    }
}
