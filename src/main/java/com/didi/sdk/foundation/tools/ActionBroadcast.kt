/*
 * Sends a bare Intent carrying only the action to LocalBroadcastManager receivers;
 * AppInfo.appContext must be set first.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Sends an action as a local broadcast of the app.
 */
object ActionBroadcast {

    @JvmStatic
    fun send(action: String) {
        LocalBroadcastManager.getInstance(AppInfo.appContext).sendBroadcast(Intent(action))
    }
}
