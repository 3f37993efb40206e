/*
 * Registers, unregisters and sends in-process broadcasts through one LocalBroadcastManager held in
 * a lazy property, so receivers registered here only see intents sent through that same manager.
 * sendBroadcast builds the Intent from the action and lets the caller's block fill it. When the
 * debuggable flag is set, it logs the intent first.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

/**
 * Broadcasts inside the app, through the app's LocalBroadcastManager.
 */
object BroadcastUtils {

    private const val TAG = "BroadcastUtils"

    private val localManager by lazy(BroadcastUtilLocal)

    private val debuggable by lazy(BroadcastUtilIsDebuggable)

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        // All actions go into one filter, so the receiver is called for any of them.
        actions.forEach { filter.addAction(it) }
        localManager.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        localManager.unregisterReceiver(receiver)
    }

    /**
     * The intent of the action, filled by the block, goes to the receivers at once or later.
     */
    @JvmStatic
    fun sendBroadcast(action: String, block: (Intent) -> Intent) {
        // The block's return value is what gets sent, so a block may return another Intent than
        // the one it received.
        val intent = block(Intent(action))
        if (debuggable) {
            Log.d(TAG, "send $intent ${intent.extras}")
        }
        localManager.sendBroadcast(intent)
    }
}
