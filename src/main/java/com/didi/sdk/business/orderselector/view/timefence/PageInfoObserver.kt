/*
 * Routes page info changes to the fragment: a value is shown, while null, such as the value
 * TimeFenceInterceptViewModel sets when its countdown finishes, animates the page out.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

class PageInfoObserver(private val fragment: TimeFenceInterceptFragment) : Observer<OrderSelectorDisableInfo> {

    override fun onChanged(info: OrderSelectorDisableInfo?) {
        if (info != null) {
            fragment.showPageInfo(info)
        } else {
            fragment.animPageOut()
        }
    }
}
