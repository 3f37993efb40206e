/*
 * One optional message; it is null when the server gives none.
 */
package com.didi.sdk.business.orderselector.model

/**
 * Why taking orders is stopped while driving too fast (or while the speed is unknown).
 */
class OrderSelectorSpeedInterceptInfo {
    var message: String? = null
}
