/*
 * Supplies the instant-order tab page as a new InstantOrderWrapperFragment, through either the
 * generic create() or the typed createWrapperFragment().
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.view.OrderSelectorFragmentFactory.Creator
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

internal class InstantOrderCreator : Creator {

    /**
     * Delegates to createWrapperFragment, so both entry points build a fresh fragment on each
     * call.
     */
    override fun create(): Fragment {
        return createWrapperFragment()
    }

    /**
     * 创建列表 Fragment 的外壳：
     * [com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment]
     */
    internal fun createWrapperFragment(): InstantOrderWrapperFragment =
        InstantOrderWrapperFragment()
}
