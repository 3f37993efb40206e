/*
 * Gives screen and status-bar sizes in pixels through static helpers, most in two forms: one
 * reading the system-wide Resources and one taking a Context or Activity. The no-argument
 * status-bar height comes from a platform dimension and is cached in a companion field, while the
 * Activity form measures the live window each time.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics

class ScreenUtil private constructor(){
    companion object{
        /**
         * Cached status_bar_height, 0 until first read.
         */
        private var sStatusBarHeight: Int = 0

        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero marks the cache as empty, so if the resource itself is 0 it is looked up again
            // on every call.
            if (sStatusBarHeight == 0) {
                val result: Int = Resources.getSystem().getDimensionPixelSize(
                    com.android.internal.R.dimen.status_bar_height
                )
                sStatusBarHeight = result
                return result
            }
            return sStatusBarHeight
        }

        /**
         * Top of the visible display frame of the activity's window.
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // The visible frame leaves out the status bar, so its top edge equals the bar's height
            // in pixels.
            return rect.top
        }

        /**
         * 获取屏幕宽度
         */
        fun getWindowWidth(): Int {
            val displayMetrics: DisplayMetrics? = Resources.getSystem().displayMetrics
            // Falls back to 0 when no metrics are returned.
            return displayMetrics?.widthPixels?:0
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * 获取屏幕高度
         */
        fun getWindowHeight(): Int {
            val displayMetrics: DisplayMetrics? = Resources.getSystem().displayMetrics
            return displayMetrics?.heightPixels?:0
        }

        /**
         * 获取屏幕高度
         */
        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        /**
         * 获取屏幕密度
         */
        fun getScreenDensity(): Any {
            val displayMetrics: DisplayMetrics? = Resources.getSystem().displayMetrics
            // Returns the Float scaled density, or the Int 1 when metrics are missing, hence the
            // Any return type.
            return displayMetrics?.scaledDensity?:1
        }

        /**
         * 获取屏幕密度
         */
        fun getScreenDensity(context: Context): Float {
            return Resources.getSystem().displayMetrics.scaledDensity
        }

    }
}
