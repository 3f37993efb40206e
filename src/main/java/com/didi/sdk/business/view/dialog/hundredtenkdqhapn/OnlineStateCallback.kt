/*
 * Reacts to a notice result: a nonzero code while the service reports online triggers a state
 * update with newly created params.
 */
package com.didi.sdk.business.view.dialog.hundredtenkdqhapn

import com.didi.sdk.business.api.ApiCallbacks
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider

internal object OnlineStateCallback : ApiCallbacks.ResultCallback {
    override fun handleCallback(code: Int) {
        if (code != 0 && OnlineStateService.getInstance().isOnline()) {
            OnlineStateService.getInstance().updateState(OnlineStateServiceProvider.Params.create())
        }
    }
}
