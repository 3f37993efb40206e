/*
 * Caps the detour dialog's scroll view so the top view, the scroll margins and the bottom tip text
 * all fit within the screen height.
 */
package com.peltelin.driver.order_serving.detour

import android.view.ViewGroup

internal class MaxHeightRunnable(private val fragment: DetourDialogFragment) : Runnable {
    override fun run() {
        // Reads measured heights, so it gives useful values only after layout has run; a missing
        // view counts as zero.
        val top: Int = fragment.topView?.height ?: 0
        var scrollMarginTotal = 0

        val scrollLp = fragment.scrollView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (scrollLp != null) {
            scrollMarginTotal = scrollLp.topMargin + scrollLp.bottomMargin
        }

        var picTipsHeight = 0
        val tipsLp = fragment.bottomTextView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (fragment.bottomTextView != null) {
            picTipsHeight = fragment.bottomTextView?.height ?: 0
            picTipsHeight += (tipsLp?.topMargin ?: 0) + (tipsLp?.bottomMargin ?: 0)
        }

        // For example, screenHeight 1920, top 200, margins 20+20 and tip height 60 with margins
        // 10+10 give 1920-200-40-80 = 1600.
        val maxHeight = DetourDialogFragment.screenHeight - top - scrollMarginTotal - picTipsHeight
        fragment.scrollView?.setMaxHeight(maxHeight)
    }
}
