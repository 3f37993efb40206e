/*
 * Callback contract reporting whether signing succeeded and on which channel.
 */
package com.didi.payment.sign.sdk.open.hundredtenkdqhapn

interface SignResultListener {
    fun onSignResult(isSuccess: Boolean, channelId: Int)
}
