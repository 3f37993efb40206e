/*
 * Drives a password-free sign from a fragment. startSign stores the order's token, id and trade
 * number, then hands off to retrySign. retrySign records the SignParam, clears the previous result
 * and calls the sign API with a SignCallbackHandler. The reply comes back through
 * handleSignResult, which stores the code, closes the loading dialog and picks the dialog's OK
 * action by that code. cancelSign instead drops the loading dialog and asks for the sign status of
 * the current channel.
 */
package com.didi.payment.sign.sdk.sign

import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.didi.payment.base.view.CommonDialog
import com.didi.payment.sign.sdk.open.code.SignStatusCode
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam
import com.didi.payment.sign.sdk.open.param.SignParam

/**
 * Runs a password-free sign with its UI: a loading text while the result is polled, then a dialog
 * with the result. OK on success finishes the activity; after a user cancel it offers to sign the
 * order again, after other failures to retry.
 */
class SignWithUIFragment : Fragment() {
    var signParam: SignParam? = null
    var signToken: String? = null
    private var orderId = ""
    private var tradeNo = ""
    /**
     * Stays null until a result arrives for the current attempt; hasSignResult reads it and
     * retrySign resets it.
     */
    private var resultCode: Int? = null
    private var loading: Dialog? = null

    fun startSign(channelId: Int, signToken: String?, orderId: String, tradeNo: String) {
        this.signToken = signToken
        this.orderId = orderId
        this.tradeNo = tradeNo
        retrySign(SignParam(channelId))
    }

    fun retrySign(param: SignParam) {
        signParam = param
        resultCode = null
        SignApiProvider.getSignApi().sign(param, SignCallbackHandler(this))
    }

    fun showLoading(text: String, cancelable: Boolean) {
        hideLoading()
        // hideLoading runs first so that at most one loading dialog is held; the old one is
        // dismissed before the new one replaces it.
        loading = AlertDialog.Builder(requireContext()).setMessage(text).setCancelable(cancelable).show()
    }

    private fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    fun hasSignResult(): Boolean = resultCode != null

    /** Stops waiting for the sign reply and asks the server for the status instead. */
    fun cancelSign() {
        hideLoading()
        // With no signParam yet, the status query uses channel 0.
        val param = QuerySignStatusParam(signParam?.channelId ?: 0)
        SignApiProvider.getSignApi().querySignStatus(param, QuerySignStatusCallback(this, param, null, null))
    }

    fun handleSignResult(errCode: Int, msg: String, data: String?) {
        resultCode = errCode
        hideLoading()
        // A detached fragment has no activity, so the result code is still recorded but no dialog
        // is shown.
        val activity = activity ?: return
        val onOk = when (errCode) {
            SignStatusCode.SUCCESS_CODE -> DismissOnOkListener(activity)
            SignStatusCode.CANCELLED -> SignConfirmAction(this, orderId, tradeNo)
            else -> SignRetryAction(this)
        }
        CommonDialog.show(activity, msg, onOk)
    }
}
