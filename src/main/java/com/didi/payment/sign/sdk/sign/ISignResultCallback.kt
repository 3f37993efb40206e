/*
 * Single-method callback that signals a successful signing flow and carries no result data.
 */
package com.didi.payment.sign.sdk.sign

interface ISignResultCallback {
    fun onSignSuccess()
}
