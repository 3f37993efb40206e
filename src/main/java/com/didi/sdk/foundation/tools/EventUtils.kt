/*
 * Builds an Intent for the action, passes it through extras, and sends whatever Intent that
 * function returns as a local broadcast with AppInfo's context.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends an app event as a local broadcast, its extras filled in by the given function.
 */
object EventUtils {

    @JvmStatic
    fun track(action: String, extras: (Intent) -> Intent) {
        LocalBroadcastManager.getInstance(AppInfo.appContext).sendBroadcast(extras(Intent(action)))
    }
}
