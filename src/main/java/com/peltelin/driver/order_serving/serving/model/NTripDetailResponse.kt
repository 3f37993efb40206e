/*
 * Parsed reply of the order/tripDetail request; data and playTxt stay null when absent.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Reply of the trip-detail request of a finished trip.
 */
class NTripDetailResponse(val data: Data? = null) : BaseNetResponse() {
    class Data(val playTxt: String? = null)
}
