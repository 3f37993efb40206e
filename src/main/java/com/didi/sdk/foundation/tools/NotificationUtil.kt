/*
 * Cancels one notification by id through NotificationManagerCompat, with the context taken from a
 * lazy property on first use.
 */
package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat

/**
 * The app's notifications in the status bar.
 */
object NotificationUtil {

    private val appContext by lazy(NotificationUtilAppContext)

    @JvmStatic
    fun cancel(id: Int) {
        NotificationManagerCompat.from(appContext).cancel(id)
    }
}
