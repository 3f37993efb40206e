/*
 * Enum mapping the closed and open states to the integers 0 and 1.
 */
package com.didi.sdk.business.orderselector.constants

/**
 * Whether taking orders is open.
 */
enum class OpenStatus(val value: Int) {
    CLOSED(0),
    OPEN(1)
}
