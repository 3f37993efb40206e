/*
 * Function object that returns AppInfo.appContext, reading it again on every call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

private object BroadcastUtilAppContext : () -> Context {
    override fun invoke(): Context {
        return AppInfo.appContext
    }
}
