/*
 * Service implementation that opens the selector screen from any context and reports that the
 * selector has no config.
 */
package com.didi.sdk.business.orderselector

import android.content.Context
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider

/**
 * The order selector behind OrderSelectorProvider (registered in META-INF/services): show opens
 * the selector screen.
 */
class OrderSelectorService : OrderSelectorServiceProvider {

    override fun show(tabType: Int, context: Context, cityId: String?, oid: String?, token: String?, recList: String?) {
        // Contexts that are not activities are handled inside show, which adds the new-task flag.
        OrderSelectorActivity.show(context)
    }

    /** The selector has no settings of its own. */
    override fun getSelectorConfig(): BusinessConfig.SelectorConfig? = null
}
