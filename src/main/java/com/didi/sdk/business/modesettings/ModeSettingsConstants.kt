/*
 * Constants and helpers for the listen-mode settings screen: server error codes, two listen mode
 * values, a preference key, the get and set API names and two status bar calls.
 * adjustStatusBarStyle paints the bar white with the flag false, while restoreStatusBarStyle
 * paints it transparent with the flag true.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import com.didi.sdk.tools.utils.StatusBarUtil

/**
 * des: 模式设置相关常量
 */
class ModeSettingsConstants {

    /**
     * Error codes the settings response can carry, one for a mode conflict and one for a
     * grab-order count of zero.
     */
    class ErrorNo {
        companion object {
            const val RESPONSE_MODE_SETTINGS_CONFLICT = 22222
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 114111
        }
    }

    companion object {
        //接收所有单
        const val LISTEN_MODE_ALL = 1
        //接收即时单
        const val LISTEN_MODE_INSTANT = 3

        //缓存刷新失败时是否检查定位权限
        const val SHOULD_CHECK_LOC_PERMISSION_ON_CACHE_REFRESH_FAIL = false

        const val DRIVER_ORDER_SETTINGS_PREFER_DISTANCE = "kfdriver_order_settings_prefer_distance"

        /**
         * Delegates to OmegaTracker, so this URL comes from the same place the tracking calls use.
         */
        @JvmStatic
        fun getApiUrl() = OmegaTracker.getApiUrl()


        @JvmStatic
        fun adjustStatusBarStyle(activity: Activity) {
            // The white color is read from the app's own resources, while the restore call uses
            // the platform transparent color.
            val color = activity.getResources().getColor(R.color.color_white)
            StatusBarUtil.setStatusBarColor(activity, color, false)
        }

        @JvmStatic
        fun restoreStatusBarStyle(activity: Activity) {
            val color = activity.getResources().getColor(android.R.color.transparent)
            StatusBarUtil.setStatusBarColor(activity, color, true)
        }

        /**
         * The set and get endpoint names differ only in the dSet or dGet prefix, and both end in
         * /index.
         */
        @JvmStatic
        fun getSetApiName(): String {
            return "dSetListenMode/index"
        }

        @JvmStatic
        fun getGetApiName(): String {
            return "dGetListenMode/index"
        }
    }
}
