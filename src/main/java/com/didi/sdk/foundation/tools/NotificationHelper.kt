/*
 * isNotificationEnabled asks NotificationManagerCompat whether the app's notifications are turned
 * on. openNotificationSettings opens the app's own notification settings page and runs the
 * caller's fallback when no activity handles that intent.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may post notifications, and the way to the system page that changes it.
 */
object NotificationHelper {

    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(AppInfo.appContext).areNotificationsEnabled()

    /** Opens the app's notification settings; runs fallback when the system has no such page. */
    fun openNotificationSettings(activity: Activity, fallback: () -> Unit) {
        // EXTRA_APP_PACKAGE names the app's package, so the screen opens for this app rather than
        // a general list.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fallback()
        }
    }
}
