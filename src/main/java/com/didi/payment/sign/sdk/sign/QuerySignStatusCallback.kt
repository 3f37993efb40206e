/*
 * Adapts the result of a sign-status query into the fragment's shared result handling. When the
 * query fails without data, it substitutes the result and message captured from the earlier inner
 * sign step.
 */
package com.didi.payment.sign.sdk.sign

import android.text.TextUtils
import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam

internal class QuerySignStatusCallback internal constructor(
    private val fragment: SignWithUIFragment,
    private val querySignStatusParam: QuerySignStatusParam,
    private val signResultFromInner: String?,
    private val msgFromInner: String?
) : SignResultCallback {

    override fun onResult(errCode: Int, errMsg: String, data: String?) {
        var msg = errMsg
        var result = data
        // A failed query without data falls back to the inner result and message
        if (errCode != 0 && TextUtils.isEmpty(result) && !TextUtils.isEmpty(signResultFromInner)) {
            result = signResultFromInner
            // The message is replaced only when the query gave none. For example, errCode 1, an
            // empty errMsg, null data and inner result R pass result R with msgFromInner.
            if (TextUtils.isEmpty(msg) && !TextUtils.isEmpty(msgFromInner)) {
                msg = msgFromInner!!
            }
        }
        // Code 0 and non-empty query data pass through unchanged.
        fragment.handleSignResult(errCode, msg, data = result)
    }
}
