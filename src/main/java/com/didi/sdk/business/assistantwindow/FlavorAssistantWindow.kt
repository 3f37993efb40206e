/*
 * Holds flavor defaults for the assistant float window: its starting icon position, a square size
 * from one dimen resource, and the tracking event-id prefix.
 */
package com.didi.sdk.business.assistantwindow

import android.content.Context
import com.didi.sdk.foundation.tools.DimenUtil
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {
    companion object {
        @JvmField
        val DEFAULT_GUARD_ICON_X = DimenUtil.dp2px(12)

        @JvmField
        val DEFAULT_GUARD_ICON_Y = 2 * ScreenUtil.getWindowHeight() / 3

        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            return DimenUtil.getDimensionPixelSize(R.dimen._70_dp)
        }

        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return DimenUtil.getDimensionPixelSize(R.dimen._70_dp)
        }

        @JvmStatic
        fun getTrackEventIdPrefix(): String {
            return "hh"
        }
    }
}
