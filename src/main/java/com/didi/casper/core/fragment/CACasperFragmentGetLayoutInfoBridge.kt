/*
 * Answers a card's getLayoutInfo command with the status bar, screen, navigation bar and safe area
 * sizes of the fragment's activity, read through CAUtil at call time.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.util.CAUtil

/**
 * Registered under "getLayoutInfo" in CACasperFragment.bridge.
 */
class CACasperFragmentGetLayoutInfoBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    /**
     * A null callback still runs every measurement but sends nothing.
     */
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // No response is sent when the activity is missing or destroyed.
        fragment.activity?.run {
            if (!isDestroyed) {
                // Nothing is cached: each command reads the sizes from the activity anew, and
                // "container" is the whole screen, not the card container.
                val isOverflow = CAUtil.isOverflow(this)
                //NavigationBar 导航栏的高度 = 内部默认高度 44 + navigationBar
                val navigationBar =
                    CAUtil.pxToDp(CAUtil.getNavigationBarHeight(this))
                // All zeros until the root view first receives window insets, since it starts as
                // an empty Rect.
                val insets = fragment.insets
                // Sizes are converted from px to dp and tagged with unit wx, but safeArea passes
                // the insets as they are, with no unit. For a 24 dp system navigation bar the
                // reported navigationBar height is 68.
                callback?.respond(
                    mapOf(
                        "statusBar" to mapOf(
                            "unit" to "wx",
                            "height" to CAUtil.pxToDp(CAUtil.getStatusBarHeight(this)),
                            "overflow" to isOverflow,
                        ),
                        "container" to mapOf(
                            "unit" to "wx",
                            "width" to CAUtil.pxToDp(CAUtil.getScreenWidth(this)),
                            "height" to CAUtil.pxToDp(CAUtil.getScreenHeight(this)),
                        ),
                        "navigationBar" to mapOf(
                            "unit" to "wx",
                            "height" to navigationBar + 44,
                        ),
                        "safeArea" to mapOf(
                            "left" to insets.left,
                            "top" to insets.top,
                            "right" to insets.right,
                            "bottom" to insets.bottom
                        ),
                    )
                )
            }
        }
    }
}
