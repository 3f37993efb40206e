/*
 * Routes serial-order broadcasts to the presenter. A show action records the current and broadcast
 * order ids in OrderCache, speaks any play text through TTService, and then shows the order. A
 * hide action hides the view, and other actions or a null intent do nothing.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtil

/**
 * 连续单界面 BroadcastReceiver
 */
internal class SerialOrderPresenterReceiver(
    private val presenter: SerialOrderPresenter
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            "action_serial_view_show" -> {
                // The safe cast yields null for a missing or wrong-typed extra, so the show action
                // then does nothing.
                val broadOrder = intent.getSerializableExtra("param_serial_broad_order") as? BroadOrder
                if (broadOrder != null) {
                    OrderCache.getInstance().setOrderInfo(
                        OrderCache.getInstance().getOrderInfo()?.oid,
                        broadOrder.mOid
                    )

                    if (!StringUtil.isEmpty(broadOrder.mPlayTxt)) {
                        TTService.getInstance().play(broadOrder.mPlayTxt, 4)
                    }
                    presenter.showSerialOrder(broadOrder)
                }
            }
            "action_serial_view_hide" -> {
                presenter.hideSerialView()
            }
        }
    }
}
