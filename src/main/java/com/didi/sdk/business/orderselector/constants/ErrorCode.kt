/*
 * Enum of errno values; callers compare a response's errno with code(), e.g. 0 for SUCCESS.
 */
package com.didi.sdk.business.orderselector.constants

/**
 * errno values of the order-selector APIs.
 */
enum class ErrorCode(private val code: Int) {
    SUCCESS(0),
    /** Taking orders is not allowed now (a time fence); the data says why and until when. */
    DISALLOW(505120);

    fun code() = code
}
