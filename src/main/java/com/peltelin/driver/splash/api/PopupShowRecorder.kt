/*
 * Counts popup shows per popup id in a private preferences file.
 */
package com.peltelin.driver.splash.api

import android.content.Context
import com.didi.sdk.foundation.tools.AppInfo

/**
 * Counts how often each popup was shown, in the preferences file "popup_show".
 */
object PopupShowRecorder {

    fun recordShow(id: String?) {
        // A null id is not counted.
        val key = id ?: return
        val prefs = AppInfo.appContext.getSharedPreferences("popup_show", Context.MODE_PRIVATE)
        // Reads the count, adds one and writes it back asynchronously through apply: a first show
        // stores 1, and a stored 2 becomes 3.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
