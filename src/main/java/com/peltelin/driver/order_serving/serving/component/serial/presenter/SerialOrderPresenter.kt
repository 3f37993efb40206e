/*
 * Relays serial-order events for the serving page. onCreatePage registers the receiver for the
 * show and hide actions, and onDestroyPage must unregister it. The receiver is built with this
 * presenter. The show path broadcasts the order's oid, and the hide path broadcasts with no
 * extras.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.BroadcastTools
import com.didi.sdk.foundation.tools.BroadcastUtils

/**
 * 连续单 presenter of the serving page: while the page is up it takes the serial-order broadcasts;
 * a shown serial order brings up the sub-passenger bar for its oid, a hidden one takes it down.
 */
class SerialOrderPresenter {

    private val receiver = SerialOrderPresenterReceiver(this)

    fun onCreatePage() {
        BroadcastTools.registerReceiver(receiver, listOf("action_serial_view_show", "action_serial_view_hide"))
    }

    fun onDestroyPage() {
        BroadcastTools.unregisterReceiver(receiver)
    }

    fun showSerialOrder(order: BroadOrder) {
        // A null mOid is sent as an empty string, so listeners always get a non-null oid.
        BroadcastUtils.sendBroadcast("action_serial_received_view_show", ReceiveOrderIntent(order.mOid ?: ""))
    }

    fun hideSerialView() {
        // The identity lambda adds nothing to the intent, so the broadcast carries only its
        // action.
        BroadcastUtils.sendBroadcast("action_serial_received_view_hide") { it }
    }
}
