/*
 * Plain holder of one fare update; ChargeMsgCache keys it by orderId and orders updates by
 * timestamp.
 */
package com.peltelin.driver.order_serving.charge

/**
 * The running fare of an order, as the realtime fee push reports it.
 */
class ChargeMsg {
    var orderId: String? = null
    var timestamp: Long = 0
    var totalFee: String? = null
    var fee: Double = 0.0
}
