/*
 * Dialog OK handler that restarts signing with the fragment's current channel and token, but with
 * the order and trade numbers captured at construction.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.base.view.CommonDialog

internal class SignConfirmAction internal constructor(
    private val fragment: SignWithUIFragment,
    private val originalOrderId: String,
    private val originalTradeNo: String
) : CommonDialog.OnOkListener {

    override fun onOk() {
        // A press does nothing when signParam is null.
        fragment.signParam?.also {
            fragment.startSign(
                channelId = it.channelId,
                signToken = fragment.signToken,
                orderId = originalOrderId,
                tradeNo = originalTradeNo
            )
        }
    }
}
