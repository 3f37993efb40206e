// Stand-in for the Casper SDK's helpers: validity checks and screen metrics from the resources.
package com.didi.casper.core.base.util

import android.app.Activity
import android.content.res.Resources
import android.view.View

object CAUtil {
    /** Non-null and, for text, not blank. */
    fun isValid(o: Any?): Boolean = o != null && (o !is CharSequence || o.isNotBlank())

    /** True when the page is laid out under the status bar. */
    @Suppress("DEPRECATION")
    fun isOverflow(activity: Activity): Boolean =
        activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0

    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

    fun getStatusBarHeight(activity: Activity): Int = systemDimen(activity, "status_bar_height")

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    private fun systemDimen(activity: Activity, name: String): Int {
        val id = activity.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}

fun isValid(o: Any?): Boolean = CAUtil.isValid(o)
