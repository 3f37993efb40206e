/*
 * Every getter may return null, so an implementation can leave a state without a notification.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/**
 * Supplies the notifications of the push link's states; found through the SPI, otherwise
 * DefaultPushNotificationProvider.
 */
interface PushNotificationProvider {

    fun connectedNotification(): Notification?

    fun disconnectedNotification(): Notification?

    fun connectingNotification(): Notification?
}
