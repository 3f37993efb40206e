/*
 * Splits the travel-detail screen into a presenter that holds the loaded serial info and a view
 * that only displays it.
 */
package com.peltelin.driver.order_serving.traveldetail

import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

interface TravelDetailContract {

    interface Presenter {
        /**
         * Null until a load succeeds.
         */
        val serialInfo: NTripInfoResponse.SerialInfo?

        /** The driver asks to go offline after this trip. */
        fun onEndOff()
    }

    interface View {
        fun showSerialInfo(serialInfo: NTripInfoResponse.SerialInfo?)
    }
}
