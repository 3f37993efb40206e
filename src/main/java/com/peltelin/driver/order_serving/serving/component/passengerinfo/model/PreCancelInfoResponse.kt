/*
 * Holds only nested models of the pre-cancel reply. Each is Serializable, so it can be put into a
 * Bundle or an Intent extra.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.model

import com.didi.sdk.foundation.net.BaseNetResponse
import java.io.Serializable

/**
 * Reply of the pre-cancel query: what the driver is told before an order is cancelled.
 */
class PreCancelInfoResponse : BaseNetResponse() {

    /**
     * Declares no fields of its own; it only scopes ReassignInfo.
     */
    class CancelInfo : Serializable {

        /** The reassign notice shown on the cancel-confirm screen. */
        class ReassignInfo(var title: String? = null, var content: String? = null) : Serializable
    }
}
