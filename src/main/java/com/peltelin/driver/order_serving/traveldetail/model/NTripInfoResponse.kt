/*
 * Plain models of the trip-info reply: the reply holds data, which holds the serial order's button
 * settings.
 */
package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Reply of the trip-info request of the travel-detail page.
 */
class NTripInfoResponse(val data: Data? = null) : BaseNetResponse() {

    /**
     * Data is null in a reply without a body, and serial_info may be null inside it.
     */
    class Data(val serial_info: SerialInfo? = null)

    /** The end-off button: shown when show_button is 1, with its texts for on- and offline. */
    class SerialInfo(
        val show_button: Int = 0,
        val online_text: String? = null,
        val offline_text: String? = null,
        val explain_text: String? = null
    )
}
