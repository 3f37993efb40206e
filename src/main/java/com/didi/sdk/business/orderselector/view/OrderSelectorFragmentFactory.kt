/*
 * Maps order tab types to page creators and builds the page for a given tab; the map holds a
 * creator only for INSTANT.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class OrderSelectorFragmentFactory {

    // Creator of the page for each supported tab type
    private val factories by lazy { mapOf(OrderTabType.INSTANT to InstantOrderCreator()) }

    /**
     * Returns null for any tab type without a creator, and PagesAdapter then leaves that tab out.
     */
    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        return factories[tabType]?.createWrapperFragment()
    }

    interface Creator {

        fun create(): Fragment
    }
}
