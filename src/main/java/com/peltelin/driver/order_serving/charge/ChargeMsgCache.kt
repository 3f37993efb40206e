/*
 * Keeps one fare message per order in a concurrent map, so the fee push and its readers can share
 * it across threads without extra locking.
 */
package com.peltelin.driver.order_serving.charge

import java.util.concurrent.ConcurrentHashMap

/**
 * The newest running fare of each order.
 */
object ChargeMsgCache {

    private val messages = ConcurrentHashMap<String, ChargeMsg>()

    /** Keeps the message unless a newer one of the same order is held. */
    fun put(msg: ChargeMsg) {
        // A message without an order id cannot be keyed and is dropped.
        val oid = msg.orderId ?: return
        // Ties go to the incoming message: with 100 held, an incoming 100 replaces it and an
        // incoming 90 is dropped.
        messages.merge(oid, msg) { old, new -> if (new.timestamp >= old.timestamp) new else old }
    }

    fun get(orderId: String?): ChargeMsg? = orderId?.let { messages[it] }
}
