/*
 * Returns the device clock in whole seconds, dropping milliseconds, e.g. 1500 ms gives 1.
 */
package com.didi.sdk.business.orderselector.utils

/**
 * The server's time in seconds, as far as this device knows it.
 */
object ServerClock {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis() / 1000
}
