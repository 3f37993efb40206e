/*
 * Shows or hides the whole navigation bar for a card's setNavigationBarHidden command, leaving its
 * callback unanswered.
 */
package com.didi.casper.core.fragment

import android.view.View
import com.didi.casper.core.base.protocol.CAResponseCallback

/**
 * 设置导航栏隐藏
 */
class CACasperFragmentSetNavigationBarHiddenBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // A missing or non-Boolean hidden value counts as false, so the bar is shown.
        val hidden = data?.get("hidden") as? Boolean ?: false
        // GONE takes the bar out of the layout, so the weighted card container grows into its
        // height.
        fragment.navigationView?.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
