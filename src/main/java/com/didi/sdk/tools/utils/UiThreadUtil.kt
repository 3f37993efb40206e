/*
 * Forwards to ThreadUtils.runOnUiThread, so the choice between inline and posted is made there.
 */
package com.didi.sdk.tools.utils

/**
 * Runs at once on the main thread, otherwise posts to the main looper.
 */
object UiThreadUtil {

    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        ThreadUtils.runOnUiThread(action)
    }
}
