/*
 * post always queues on a lazily created main-looper Handler; save writes the long under key to
 * the driver_cache file with apply, updating memory at once and disk in the background.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.tools.AppInfo

/**
 * Posting to the main looper, and the app's small cached values.
 */
object UiThreadHelper {

    /** The SharedPreferences file of save. */
    const val PREFS = "driver_cache"

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs later on the main thread, also when called from it. */
    @JvmStatic
    fun post(block: () -> Unit) {
        mainHandler.post(FunctionRunnable(block))
    }

    @JvmStatic
    fun save(key: String, value: Long) {
        AppInfo.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }
}
