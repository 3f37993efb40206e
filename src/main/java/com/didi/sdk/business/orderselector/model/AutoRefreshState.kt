/*
 * Mutable countdown holder; fields start at 0 with empty text, so a new instance is not counting.
 */
package com.didi.sdk.business.orderselector.model

/**
 * The countdown shown over the list: state 2 is counting, with the seconds in all and left.
 */
class AutoRefreshState {
    var state = 0
    var total = 0L
    var remaining = 0L
    var desc = ""
}
