package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs at once on the main thread, otherwise posts to the main looper.
 */
object UiThreadUtil {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post(action)
        }
    }
}
