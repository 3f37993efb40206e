/*
 * Each start command samples the client's connection flag once and posts the matching
 * notification; destroying the service cancels them all.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.push.PushClient

/**
 * The push link's service: keeps the link-state notification in the foreground while push runs.
 */
class PushConnService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushConnStateNotification().show(if (PushClient.getClient().isConnected) 1 else 0, this)
        // START_STICKY asks the system to restart the service after it is killed, which posts the
        // notification again.
        return START_STICKY
    }

    override fun onDestroy() {
        PushConnStateNotification.cancelAll()
        super.onDestroy()
    }
}
