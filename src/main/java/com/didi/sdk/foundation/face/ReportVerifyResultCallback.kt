/*
 * Handles the server's reply to a face-status report. A success is only logged. A failure is
 * logged and also resets the online state service to its default state.
 */
package com.didi.sdk.foundation.face

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * The internal constructor limits creation to this module, where FaceFinishCallback makes a new
 * instance for each finish event.
 */
class ReportVerifyResultCallback internal constructor() : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LogService.getInstance().error("FaceVerifyHelper -> ", "Failed to reportVerifyResult")
        // Fall back to the default online state.
        OnlineStateService.getInstance().setState(OnlineStateServiceProvider.ServiceState.defaultState())
    }
    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
        // The result is joined by string concatenation, so a null response is logged as the text
        // null.
        LogService.getInstance().info("FaceVerifyHelper -> ", "Succeed in reportVerifyResult. " + result)
    }
}
