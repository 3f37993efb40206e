/*
 * Holds the Context set at startup; reading appContext before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The application context, handed over by the launcher at start.
 */
object AppInfo {

    @JvmStatic
    lateinit var appContext: Context

    @JvmStatic
    fun isDebuggable(): Boolean = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
