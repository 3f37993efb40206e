/*
 * Thin entry point that forwards to the OrderCache singleton's clear, keeping its rule that null
 * clears all.
 */
package com.peltelin.driver.order_serving.serving.util

import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object ServingStateUtil {

    /** Clears the cached serving state of the order, or all of it for a null oid. */
    @JvmStatic
    fun clear(oid: String?) {
        OrderCache.getInstance().clear(oid)
    }
}
