package com.peltelin.driver.home.banner.internal.fragment

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.BannerTracker

/**
 * Base class for all fragments that will be displayed in the Banner ViewPager
 */
abstract class PopupBannerItemFragment : HybridFragment() {

    abstract val data: PopupBannerItem.Data

    /**
     * Null until registered; close requests made before then are silently dropped.
     */
    private var eventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.eventListener = listener
    }

    /**
     * Notify close _current_ fragment
     */
    protected fun close() {
        eventListener?.onClose(data)
    }

    /**
     * Notify close the _whole_ banner dialog
     */
    protected fun closeAll() {
        eventListener?.closeAll()
    }

    /**
     * Tracking activity view shown
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page counts as another show.
        BannerTracker.trackPageShow("", data.trackingKey)
    }

    /**
     * Tracking user clicked banner's button
     */
    protected fun onClickBanner() {
        BannerTracker.trackBannerClick("", data.trackingKey)
        // A button click is tracked first, then closes only the current page.
        eventListener?.onClose(data)
    }

}
