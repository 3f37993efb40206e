/*
 * Function object that yields the LocalBroadcastManager for AppInfo.appContext; getInstance
 * returns the same shared manager on every call.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal object BroadcastUtilLocal : () -> LocalBroadcastManager {

    override fun invoke(): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(AppInfo.appContext)
    }

}
