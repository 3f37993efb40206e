package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat

/**
 * The app's notifications.
 */
object NotificationUtil {

    @JvmStatic
    fun cancel(id: Int) {
        NotificationManagerCompat.from(AppInfo.appContext).cancel(id)
    }
}
