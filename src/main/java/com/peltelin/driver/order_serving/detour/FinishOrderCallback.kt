/*
 * Trip-end callback for the detour dialog. A failure only hides the loading indicator. A valid
 * success finishes the trip, then hides loading and dismisses the dialog.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse

internal class FinishOrderCallback(private val fragment: DetourDialogFragment) : IOrderServingCallbacks.ITripEndCallback {
    override fun onOrderEndFail(nBaseResponse: BaseNetResponse) {
        LoadingService.getInstance().hideLoading()
    }

    override fun onTravelEnd(model: NOrderFinishResponse?) {
        // A null model, null data or nonzero errno returns early, so loading stays visible and the
        // dialog stays open.
        if (model == null || model.data == null) return

        if (model.errno != 0) return

        // With no serialOid, the trip is finished through the fragment alone; otherwise mOrderId
        // is passed too, and the !! throws if orderInfo or that id is null.
        if (StringUtils.isEmpty(fragment.orderInfo?.serialOid)) {
            DetourDialogFragment.finishTrip(fragment)
        } else {
            DetourDialogFragment.finishTrip(fragment, fragment.orderInfo?.mOrderId!!)
        }

        LoadingService.getInstance().hideLoading()
        fragment.dismiss()
    }
}
