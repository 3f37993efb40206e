/*
 * Forwards child close events to the adapter's closeHandler: closeAll passes true, onClose passes
 * false and ignores the data.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

internal class PagerBannerListener(private val adapter: PopupBannerPagerAdapter) : ChildBannerEventListener {

    override fun closeAll() {
        adapter.closeHandler.invoke(true)
    }

    override fun onClose(data: PopupBannerItem.Data) {
        adapter.closeHandler.invoke(false)
    }

}
