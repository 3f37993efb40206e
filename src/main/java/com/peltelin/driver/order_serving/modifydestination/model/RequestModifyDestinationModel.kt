package com.peltelin.driver.order_serving.modifydestination.model

import java.io.Serializable

/**
 * A passenger's request to change the destination of an order.
 */
class RequestModifyDestinationModel(var oid: String? = null) : Serializable
