/*
 * Forwards every broadcast it receives to the given fragment's presenter, and does nothing while
 * that presenter is null.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CancelConfirmReceiver(private val fragment: CancelConfirmFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        fragment.presenter?.handlerReceiver(intent)
    }
}
