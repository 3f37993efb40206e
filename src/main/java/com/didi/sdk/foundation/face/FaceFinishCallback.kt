/*
 * Handles the end of the great-wall flow: it sends the finish code and the request's great id to
 * the server, then passes the code to the optional listener.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.greatwall.business.GreatWallFinishListener
import org.json.JSONObject

internal class FaceFinishCallback constructor(private val request: FaceVerifyServiceProvider.FaceRequest,
        internal val listener:FaceVerifyServiceProvider.ServiceListener?) : GreatWallFinishListener {
    override fun onFinish(code: Int, result: JSONObject?) {
        // The report's outcome goes only to a new ReportVerifyResultCallback, so the listener gets
        // the code whether the report succeeds or fails.
        FlavorFaceServiceBiz.dNotifyCarFaceServiceStatus(request.bizCode, code, request.greatId, ReportVerifyResultCallback())
        listener?.onFinish(code)
    }
}
