/*
 * Function object that returns AppInfo.appContext, the same lookup that BroadcastUtilAppContext
 * performs.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object NotificationUtilAppContext : () -> Context {
    override fun invoke(): Context {
        return AppInfo.appContext
    }
}
