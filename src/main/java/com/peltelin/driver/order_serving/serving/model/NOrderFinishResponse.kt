package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Reply of the finish-order request.
 */
class NOrderFinishResponse(var data: Any? = null) : BaseNetResponse()
