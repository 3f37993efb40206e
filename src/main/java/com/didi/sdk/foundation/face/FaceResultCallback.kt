/*
 * Handles a face-verification result by converting it with FaceVerifyHelper, then reporting it
 * under the request's biz code and session id, then passing it to the optional callback.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didichuxing.diface.core.DiFaceResult
import com.didichuxing.diface.listener.DiFaceResultListener

internal class FaceResultCallback constructor(private val params: FaceVerifyServiceProvider.FaceVerifyParams, internal val callback:FaceVerifyServiceProvider.ResultCallback?)
    : DiFaceResultListener {
    override fun onResult(dFaceResult: DiFaceResult) {
        // A null conversion skips everything in this block, so nothing is reported and the
        // callback is never called.
        FaceVerifyHelper.convertResult(dFaceResult)?.let { result ->
            FaceVerifyHelper.reportResult(params.bizCode, dFaceResult.sessionId(), result)
            // Server errors are reported on top of the normal report, not in place of it.
            if (FaceVerifyHelper.isServerError(result)) {
                FlavorFaceServiceBiz.reportServerError(params.bizCode, dFaceResult.sessionId())
            }
            callback?.handleCallback(result)
        }
    }
}
