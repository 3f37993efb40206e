/*
 * Builds an Intent transformer that stores the given order id under the "param_serial_strive_oid"
 * extra.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.Intent

/**
 * 接收订单意图
 */
internal class ReceiveOrderIntent(private val oid: String) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent = intent.putExtra("param_serial_strive_oid", oid)
}
