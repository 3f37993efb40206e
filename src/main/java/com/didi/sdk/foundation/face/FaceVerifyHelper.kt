/*
 * Starts face verification through two detection flows and turns their results into the business
 * API's result type. init must run first, because it stores the theme and host that the car flow
 * reads and initializes both detection libraries. The car flow sets app info on every call, builds
 * its request with convert2DiFaceParam and passes results to FaceResultCallback. The user flow
 * builds a JSON object that uses the host from FaceConstants, not the one given to init, and
 * passes results to FaceFinishCallback. The other members are helpers for handling those results.
 */
package com.didi.sdk.foundation.face

import android.content.Context
import android.text.TextUtils
import com.didi.greatwall.business.GreatWallFace
import com.didi.greatwall.frame.params.GreatWallParams
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.FaceVerifyServiceProvider.CarFaceSetupParams
import com.didi.sdk.business.api.FaceVerifyServiceProvider.CarFaceVerifyCallback
import com.didi.sdk.business.api.FaceVerifyServiceProvider.FaceSetupParams
import com.didi.sdk.business.api.FaceVerifyServiceProvider.UserFaceVerifyCallback
import com.didi.sdk.business.api.FaceVerifyServiceProvider.UserFaceVerifyResult
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.diface.AppInfo
import com.didichuxing.diface.DiFace
import com.didichuxing.diface.DiFaceParam
import com.didichuxing.diface.core.DiFaceResult
import org.json.JSONObject

object FaceVerifyHelper {
    private const val TAG = "FaceVerifyHelper -> "
    /**
     * Marks Int parameters that must hold one of the THEME_ values.
     */
    annotation class Theme
    /**
     * Stays THEME_HH until init replaces it; convert2DiFaceParam passes it on as the aps
     * parameter.
     */
    private var theme = THEME_HH
    /**
     * Stays empty until init sets it; while empty, convert2DiFaceParam does not set a host on the
     * request.
     */
    private var host = ""
    const val THEME_HH = 1
    const val THEME_BWH = 3

    /**
     * Both libraries are initialized here, so neither start method should be called before this.
     */
    fun init(context: Context, @Theme theme: Int, host: String) {
        this.theme = theme
        this.host = host
        DiFace.init()
        GreatWallFace.get().init(context)
    }

    /**
     * Java callers also get an overload without the callback, which then defaults to null.
     */
    @JvmOverloads
    fun startCarFaceVerify(params: CarFaceSetupParams, callback: CarFaceVerifyCallback? = null) {

        // App info is set again on each start, using the current context and app id.
        DiFace.setAppInfo(AppInfo.Builder().appCode(ContextProviderService.getInstance().context).appKey(AppInfoService.getInstance().appId).build())
        LogService.getInstance().i(TAG, "start. bizCode = " + params.bizCode)
        var param = convert2DiFaceParam(params)
        DiFace.startFaceDetect(param, FaceResultCallback(params, callback))
    }

    /**
     * The callback is required here, unlike the car flow.
     */
    fun startUserFaceVerify(params: FaceSetupParams, callback: UserFaceVerifyCallback) {
        val param = JSONObject()
        param.put("token", params.token)
        param.put("greatId", params.greatId)
        param.put("debug", params.debug)
        // The host comes from FaceConstants, so a host passed to init has no effect on this flow.
        param.put("host", FaceConstants.host)
        val activity = ContextProviderService.getInstance().context
        val faceParams = GreatWallParams.Builder(activity).setParams(param).build()
        GreatWallFace.get().startFaceDetect(faceParams, FaceFinishCallback(params, callback))
    }

    /**
     * Sends the result in the background and does not report the outcome back; success or failure
     * is only logged.
     */
    internal fun reportResult(bizCode: Int, sessionId: String?, result: UserFaceVerifyResult) {
        FlavorFaceServiceBiz.reportFaceVerifyResult(bizCode, sessionId, result, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LogService.getInstance().e(TAG, "Failed to reportVerifyResult")
            }

            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                LogService.getInstance().i(TAG, "Succeed in reportVerifyResult. $result")
            }
        })
    }



    internal const val FACE_RESULT_CODE_SERVER_ERROR = 3
    fun isIllegalParams(params: CarFaceSetupParams?): Boolean {
        // A null params object counts as illegal, so the result is true.
        return params?.isIllegal() ?: true
    }

    fun isTokenError(result: UserFaceVerifyResult?): Boolean {
        val info = DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE
        // Both resultCode and subCode must match the token-invalid code; a null result gives
        // false.
        return result != null && result.resultCode === info.resultCode && result.subCode === info.subCode
    }

    fun isServerError(result: UserFaceVerifyResult?): Boolean {
        // Only resultCode is compared, against FACE_RESULT_CODE_SERVER_ERROR; subCode is ignored.
        return result != null && result.resultCode === FACE_RESULT_CODE_SERVER_ERROR
    }

    private fun convert2DiFaceParam(params: CarFaceSetupParams): DiFaceParam {
        val param = DiFaceParam()
        param.setApsParam(theme)
        param.setBizCode(params.bizCode)
        if (!TextUtils.isEmpty(host)) {
            param.setHost(host)
        }

        // Without an access token the driver's own token is used
        if (!TextUtils.isEmpty(params.accessToken)) {
            param.setViewer(params.accessToken)
        } else {
            param.setViewer(DriverInfoService.getInstance().token)
        }
        // sessionId is always set through setOrderId, while orderId is set through setBizId only
        // when it is not empty.
        param.setOrderId(params.sessionId)
        if (!TextUtils.isEmpty(params.orderId)) {
            param.setBizId(params.orderId)
        }
        // Guide notes are set when either part is present, so a title with no content still passes
        // both values.
        if (!TextUtils.isEmpty(params.guideNotesTitle) || !TextUtils.isEmpty(params.guideNotesContent)) {
            param.setGuideNotes(params.guideNotesTitle, params.guideNotesContent)
        }
        // Without a location fix, lat and lng are left unset; otherwise each is passed as a
        // decimal string, for example 39.9 becomes "39.9".
        val location = LocationService.getInstance().location
        if (location != null) {
            param.setLat(java.lang.Double.toString(location.latitude))
            param.setLng(java.lang.Double.toString(location.longitude))
        }
        return param
    }

    /**
     * Returns null for null input. When resultCode is null, the codes and message keep the
     * defaults of UserFaceVerifyResult, and only faceId and requestId are copied.
     */
    internal fun convertResult(diFaceResult: DiFaceResult?): UserFaceVerifyResult? {
        var verifyResult: UserFaceVerifyResult? = null
        if (diFaceResult != null) {
            verifyResult = UserFaceVerifyResult()
            verifyResult.faceId = diFaceResult.faceId
            verifyResult.requestId = diFaceResult.requestId
            if (diFaceResult.resultCode != null) {
                verifyResult.resultCode = diFaceResult.resultCode.resultCode
                verifyResult.subCode = diFaceResult.resultCode.subCode
                verifyResult.resultMessage = diFaceResult.resultCode.resultMessage
                LogService.getInstance().d(TAG, "result: " + diFaceResult.resultCode.resultCode + ", " + diFaceResult.resultCode.subCode + ", " + diFaceResult.resultCode.resultMessage)
            } else {
                LogService.getInstance().d(TAG, "result: null")
            }
        }
        return verifyResult
    }
}
