/*
 * Bridges SDK sign callbacks to the fragment. Pull start shows loading text, results go to
 * handleSignResult, and a real sign that has no stored result cancels signing.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.R
import com.didi.payment.sign.sdk.open.callback.SignCallback

class SignCallbackHandler internal constructor(
    private val fragment: SignWithUIFragment
) : SignCallback {

    override fun onPullStart() {
        // Loading is skipped when the fragment has no context, for example when it is detached.
        fragment.context?.also {
            fragment.showLoading(
                it.getString(R.string.wallet_toast_sign_result_loading),
                false
            )
        }
    }

    override fun onResult(errCode: Int, errMsg: String, data: String?) {
        fragment.handleSignResult(errCode, errMsg, data)
    }

    override fun onRealSign() {
        if (!fragment.hasSignResult()) {
            fragment.cancelSign()
        }
    }
}
