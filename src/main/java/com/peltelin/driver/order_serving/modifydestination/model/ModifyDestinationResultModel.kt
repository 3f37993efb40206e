package com.peltelin.driver.order_serving.modifydestination.model

import java.io.Serializable

/**
 * The result of a destination change of an order.
 */
class ModifyDestinationResultModel(var oid: String? = null) : Serializable
