/*
 * All three states share one builder that differs only in the text. Each call makes sure the
 * channel exists, then builds an ongoing notification titled with the app name.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.didi.sdk.foundation.tools.AppInfo
import com.peltelin.driver.R

/**
 * Ongoing notifications that name the push link's state, on a quiet channel of their own.
 */
class DefaultPushNotificationProvider : PushNotificationProvider {

    override fun connectedNotification(): Notification = build(R.string.push_conn_connected)

    override fun disconnectedNotification(): Notification = build(R.string.push_conn_disconnected)

    override fun connectingNotification(): Notification = build(R.string.push_conn_connecting)

    private fun build(text: Int): Notification {
        val context = AppInfo.appContext
        // Channels exist from API 26 on; creating one whose id already exists only updates its
        // name, so repeating this on every build adds no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.push_conn_channel), NotificationManager.IMPORTANCE_LOW))
        }
        // Ongoing, so the user cannot swipe it away; before API 26 the channel id is not used.
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(text))
            .setOngoing(true)
            .build()
    }

    private companion object {
        const val CHANNEL = "push_connection"
    }
}
