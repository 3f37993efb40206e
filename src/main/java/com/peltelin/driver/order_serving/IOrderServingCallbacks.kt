/*
 * Callback interfaces of order serving. A trip end reports either the failed response or the
 * finish result, which may be null.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse

/**
 * Callbacks of the order-serving requests.
 */
interface IOrderServingCallbacks {

    /** The finish-order (trip end) request. */
    interface ITripEndCallback {
        fun onOrderEndFail(nBaseResponse: BaseNetResponse)

        fun onTravelEnd(model: NOrderFinishResponse?)
    }
}
