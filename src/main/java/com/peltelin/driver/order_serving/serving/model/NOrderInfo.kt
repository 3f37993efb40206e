package com.peltelin.driver.order_serving.serving.model

import java.io.Serializable

/**
 * The order in service.
 */
class NOrderInfo(
    var mOrderId: String,
    var mToLat: Double = 0.0,
    var mToLng: Double = 0.0,
    var isGoingEndCharge: Boolean = false,
    var serialOid: String? = null
) : Serializable
