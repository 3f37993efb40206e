/*
 * Fixed set of tab descriptors; the private constructor means instances exist only in the
 * companion.
 */
package com.didi.sdk.business.orderselector.constants

/**
 * A tab of the order selector. Tabs of one type show the same page, whatever their title: the hh
 * flavor's selector tab is the instant list under its own name.
 */
class OrderTabType private constructor(val type: Int, val title: String) {

    /**
     * The title is ignored, so INSTANT.equals(HH_SELECTOR) is true and both find the same map
     * entry.
     */
    override fun equals(other: Any?) = other is OrderTabType && other.type == type

    override fun hashCode() = type

    companion object {
        @JvmField
        val INSTANT = OrderTabType(1, "Instant orders")

        @JvmField
        val HH_SELECTOR = OrderTabType(1, "Orders")
    }
}
