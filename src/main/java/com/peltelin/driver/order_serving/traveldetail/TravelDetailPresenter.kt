/*
 * Sends order/tripInfo for one oid and keeps serial_info from a successful reply, always telling
 * the view the outcome. On success the view gets the stored value; on a transport error it gets
 * null. onEndOff does not go through this request: it switches the online state through
 * OnlineStateService directly.
 */
package com.peltelin.driver.order_serving.traveldetail

import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * Loads the trip info of an order for the travel-detail page and sends its end-off request.
 */
class TravelDetailPresenter(private val view: TravelDetailContract.View) : TravelDetailContract.Presenter {

    override var serialInfo: NTripInfoResponse.SerialInfo? = null
        /**
         * Only load changes it; callers can only read it.
         */
        private set

    fun load(oid: String?) {
        val request = NetRequest.Builder().path("order/tripInfo").param("oid", oid).build()
        NetEngine.getInstance().send(request, object : NetRequestCallback<NTripInfoResponse> {
            override fun onReceiveResponse(id: String?, data: NTripInfoResponse?) {
                // A null reply or a non-zero errno stores null, and so does a successful reply
                // without data or serial_info.
                serialInfo = if (data?.errno == 0) data.data?.serial_info else null
                view.showSerialInfo(serialInfo)
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse) {
                // The view is told null, while serialInfo keeps whatever it held before.
                view.showSerialInfo(null)
            }
        })
    }

    override fun onEndOff() {
        // Asks OnlineStateService to end-off using its own request factory.
        OnlineStateService.getInstance().setOnlineStatus(OnlineStateServiceProvider.SetOnlineStatusRequest.createEndOff())
    }
}
