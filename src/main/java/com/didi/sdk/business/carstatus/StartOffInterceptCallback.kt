/*
 * Intercept callback that confirms start-off through OnlineStateService when the user accepts;
 * refusing keeps the onRefuse it inherits from the adapter.
 */
package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateService

class StartOffInterceptCallback : DialogServiceProvider.InterceptCallbackAdapter<Any?>(){
    override fun onAccess(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateService.getInstance().confirmStartOff()
    }
}
