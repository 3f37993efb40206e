package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-app broadcasts through the process-wide LocalBroadcastManager.
 */
object BroadcastUtils {

    private fun manager() = LocalBroadcastManager.getInstance(AppInfo.appContext)

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        manager().registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        manager().unregisterReceiver(receiver)
    }

    /** Sends the action with the extras that fill puts in. */
    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Intent) {
        manager().sendBroadcast(fill(Intent(action)))
    }
}
