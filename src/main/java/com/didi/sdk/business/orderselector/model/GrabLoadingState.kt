/*
 * Immutable pair of a loading flag and an optional message, read through getters.
 */
package com.didi.sdk.business.orderselector.model

/**
 * Whether an order is being taken, with the text to show meanwhile.
 */
class GrabLoadingState(private val loading: Boolean, private val message: String?) {
    fun isLoading() = loading

    fun getMessage() = message
}
