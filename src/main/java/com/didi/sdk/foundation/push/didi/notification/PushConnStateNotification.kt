/*
 * Shows the push connection state as a foreground notification on the given Service and broadcasts
 * an online or offline action. `show` maps a state code to one of three private methods. Each
 * method checks `DidiPushConfig.state.isPushEnabled()` and may redirect: connected falls back to
 * connecting when that is false, while disconnected and connecting jump to connected when it is
 * true. Every path swaps the foreground notification under the shared `notificationId`, using
 * notifications from the lazily loaded provider.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushLogUtil
import com.didi.sdk.foundation.push.didi.DidiPushConfig
import com.didi.sdk.foundation.tools.ActionBroadcast
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * push链接状态通知
 */

class PushConnStateNotification {

    /**
     * Loaded through `ServiceLoader` on first access. `DefaultPushNotificationProvider` is used
     * when no implementation is registered.
     */
    private val provider: PushNotificationProvider by lazy {
        (ServiceLoader.load(PushNotificationProvider::class.java).get()
                ?: DefaultPushNotificationProvider())
    }

    /**
     * 显示连接状态通知
     * state: 1 已连接，-1 已断开，0 连接中
     */
    fun show(state:Int,pushConnService:Service) {
        when (state) {
            1 -> {
                showConnectedNotification(pushConnService)
            }
            -1 -> {
                showDisconnectedNotification(pushConnService)
            }
            // State 0 and any unlisted code, e.g. 2, take the connecting path.
            0 -> {
                showConnectingNotification(pushConnService)
            }
            else -> {
                showConnectingNotification(pushConnService)
            }
        }
    }

    private fun showConnectedNotification(service:Service) {
        // So a connected notification appears only when push is enabled, whatever state code was
        // passed.
        if (!DidiPushConfig.state.isPushEnabled()) {
            showConnectingNotification(service)
            return
        }
        // A null notification skips the foreground swap, but the broadcast below still runs.
        val notification = provider.connectedNotification()
        if (notification != null) {
            try {
                // Stopping with `true` removes the old notification before the new one is posted
                // under the same id.
                service.stopForeground(true)
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError("PushConnStateNotification", e)
                PushLogUtil.logger.error(TAG,"Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        sendPushConnectedBroadcast()
    }

    private fun showDisconnectedNotification(service:Service) {
        // When push is enabled, a disconnected request is displayed as connected instead.
        if (DidiPushConfig.state.isPushEnabled()) {
            showConnectedNotification(service)
            return
        }
        val notification = provider.disconnectedNotification()
        if (notification != null) {
            try {
                service.stopForeground(true)
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError("PushConnStateNotification", e)
                PushLogUtil.logger.error(TAG,"Failed to showDisconnectedNotification." + e.localizedMessage)
            }
        }
        sendPushDisconnectedBroadcast()
    }

    private fun showConnectingNotification(service:Service) {
        if (DidiPushConfig.state.isPushEnabled()) {
            showConnectedNotification(service)
            return
        }
        val notification = provider.connectingNotification()
        if (notification != null) {
            try {
                service.stopForeground(true)
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError("PushConnStateNotification", e)
                PushLogUtil.logger.error(TAG,"Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        // The connecting state sends the same offline broadcast as disconnected.
        sendPushDisconnectedBroadcast()
    }

    private fun sendPushConnectedBroadcast() {
        // The online broadcast depends on the logger's `isConnected()`, whereas the offline
        // broadcast is sent unconditionally.
        if (PushLogUtil.logger.isConnected()) {
            ActionBroadcast.send(PushConstants.ACTION_LINK_STATE_ONLINE)
        }
    }

    private fun sendPushDisconnectedBroadcast() {
        ActionBroadcast.send(PushConstants.ACTION_LINK_STATE_OFFLINE)
    }

    companion object {
        private const val TAG = "PushNotification -> "
        /**
         * Derived from the class object's `hashCode`, so every instance shares one id, and
         * `cancelAll` can remove that notification from anywhere.
         */
        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()


        @JvmStatic
        fun cancelAll() {
            NotificationUtil.cancel(notificationId)
        }

    }

}
