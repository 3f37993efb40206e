/*
 * Handles the two answers to an end-off intercept dialog. Accepting sends an end-off online-status
 * request only when the intercept data's type is 1. Both answers clear the shared isIntercepting
 * flag on CarStatusInterceptProcessor.
 */
package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider

class EndOffInterceptCallback(private val data: OnlineStateServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.InterceptCallbackAdapter<Any?>(){
    override fun onAccess(dialogOrderId: String?, response: Any?, key: String?) {
        if (data.type == 1) {
            OnlineStateService.getInstance().setOnlineStatus(OnlineStateServiceProvider.SetOnlineStatusRequest.createEndOff())
        }
        // This reset runs on accept and refuse alike, so the flag is cleared whichever way the
        // dialog is answered through this adapter.
        CarStatusInterceptProcessor.isIntercepting = false
    }

    override fun onRefuse(dialogOrderId: String?, response: Any?, key: String?) {
        CarStatusInterceptProcessor.isIntercepting = false
    }
}
