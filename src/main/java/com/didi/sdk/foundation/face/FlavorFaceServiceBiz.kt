/*
 * Groups the static server calls used by the face callbacks. Both notify methods post to the same
 * dNotifyFaceServiceStatus/index path on the current environment's base URL and hand the response
 * to the caller's NetRequestCallback. The finish path sends only a biz code, a finish code and a
 * great id. The result path sends the full set of session and result fields. The server-error hook
 * sends nothing.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

class FlavorFaceServiceBiz {
    companion object {

        /**
         * JvmStatic lets Java callers use this as a plain static method on FlavorFaceServiceBiz.
         */
        @JvmStatic
        fun reportFaceVerifyResult(bizCode: Int, sessionId: String?, result: FaceVerifyServiceProvider.UserFaceVerifyResult,
                                   callback: NetRequestCallback<BaseNetResponse>) {
            // Arguments pass by position, so resultCode is sent as face_ret_code, resultSubCode as
            // face_ret_result_code, and resultStatus as face_ret_result_sub_code.
            dNotifyFaceServiceStatus(bizCode, sessionId, result.resultSessionId, result.resultCode,
                    result.resultSubCode, result.resultStatus, result.resultMessage, callback)
        }

        /**
         * 通知刷脸结果.
         */
        fun dNotifyFaceServiceStatus(bizCode: Int, sessionId: String?, resultSessionId: String?, resultUniCode: Int?,
                                     resultCode: Int?, resultSubCode: Int?, resultMessage: String?,
                                     callback: NetRequestCallback<BaseNetResponse>) {
            // The base URL is read from RequestEnvService on every call, so an environment switch
            // applies to the next report.
            NetEngine.getInstance().send(NetRequest.Builder()
                    .baseUrl(RequestEnvService.getInstance().baseUrl)
                    .path("dNotifyFaceServiceStatus/index")
                    .param("biz_code", bizCode)
                    .param("session_id", sessionId)
                    .param("face_ret_session_id", resultSessionId)
                    .param("face_ret_code", resultUniCode)
                    .param("face_ret_result_code", resultCode)
                    .param("face_ret_result_sub_code", resultSubCode)
                    .param("face_ret_result_msg", resultMessage)
                    .build(), callback)
        }

        /**
         * FaceResultCallback calls this only for results that FaceVerifyHelper flags as server
         * errors.
         */
        fun reportServerError(bizCode: Int, faceSession: String) {
            // Nothing is reported here.
        }

        /**
         * 通知刷脸结果.
         */
        fun dNotifyCarFaceServiceStatus(bizCode: Int, resultUniCode: Int?, greatId: String?,
                                     callback: NetRequestCallback<BaseNetResponse>) {
            // FaceFinishCallback calls this with a ReportVerifyResultCallback, so a failed send
            // here resets the online state.
            NetEngine.getInstance().send(NetRequest.Builder()
                    .baseUrl(RequestEnvService.getInstance().baseUrl)
                    .path("dNotifyFaceServiceStatus/index")
                    .param("biz_code", bizCode)
                    .param("face_ret_code", resultUniCode)
                    .param("great_id", greatId)
                    .build(), callback)
        }
    }
}
