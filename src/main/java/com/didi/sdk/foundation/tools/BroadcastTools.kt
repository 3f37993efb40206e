/*
 * Turns a list of actions into the vararg that BroadcastUtils takes, and passes unregistering
 * through unchanged, so callers holding a List avoid the spread.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver

/**
 * BroadcastUtils with the actions given as a list.
 */
object BroadcastTools {

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, actions: List<String>) {
        BroadcastUtils.registerReceiver(receiver, *actions.toTypedArray())
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        BroadcastUtils.unregisterReceiver(receiver)
    }
}
