/*
 * Applies a get-online-status response to the shared CarStatus singleton, doing nothing when errno
 * is nonzero or data is null; otherwise it either forces the car offline or copies the server's
 * online flag.
 */
package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.OnlineStateManager
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.tools.EventUtils

class CarStateFlavor {

    companion object {

        /**
         * Handle the online response
         */
        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateServiceProvider.GetOnlineStatusResponse?) = resp?.takeIf { it.errno == 0 }
                ?.data?.let {
                    val carState = CarStatus.getInstance()
                    if (it.needOffline == 1) {
                        carState.setOnline(false, 3, 99, true, false, false)
                    } else {
                        // Only isOnline == 1 counts as online, and the status code and event name
                        // below both read this freshly set value.
                        carState.isOnline = it.isOnline == 1
                        OnlineStateManager.getInstance().setStatusCode(if (carState.isOnline) 9999 else 10000)

                        val event: String = if (carState.isOnline) "action_start_off_success" else "action_car_status_off"

                        EventUtils.track(event, OnlineStatusLambda(it))
                    }
                }
    }
}
