/*
 * Pairs the page to show with optional disallow info for the time-fence page.
 */
package com.didi.sdk.business.orderselector.model

/**
 * Which page the selector tab shows: the list, or the time-fence page with its info.
 */
class OrderSelectorPageType(val type: Type, val info: OrderSelectorDisableInfo?) {
    enum class Type {
        LIST,
        DISALLOW
    }
}
