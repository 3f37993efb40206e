/*
 * Dialog OK handler that retries signing with the fragment's signParam, and ignores the press if
 * it is null.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.base.view.CommonDialog

internal class SignRetryAction internal constructor(private val fragment: SignWithUIFragment) :
    CommonDialog.OnOkListener {

    override fun onOk() {
        fragment.signParam?.also {
            fragment.retrySign(it)
        }
    }
}
