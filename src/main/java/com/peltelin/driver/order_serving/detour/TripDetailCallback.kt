/*
 * Handles the trip detail response. On success it speaks the returned play text by TTS and clears
 * the serving state; otherwise it shows the error message as a toast.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.business.api.TTService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.serving.util.ServingStateUtil
import com.peltelin.driver.util.ToastUtils

internal class TripDetailCallback : NetRequestCallback<NTripDetailResponse> {
    override fun onReceiveError(tag: String?, response: BaseNetResponse) {
        ToastUtils.showError(response.errmsg)
    }

    override fun onReceiveResponse(tag: String?, result: NTripDetailResponse?) {
        // A null result is ignored with no toast and no state change.
        if (result == null) return

        // Success needs both non-null data and errno 0; if either fails, control falls through to
        // the error toast below.
        if (result.data != null && result.errno == 0) {
            if (!StringUtils.isEmpty(result.data.playTxt)) {
                TTService.getInstance().speak(result.data.playTxt)
            }
            // The serving state is cleared on every success, even when there is no play text to
            // speak.
            ServingStateUtil.clear(null)
            return
        }

        ToastUtils.showError(result.errmsg)
    }
}
