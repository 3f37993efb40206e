/*
 * Function object that returns OrderServingService.getInstance() each time it runs and stores no
 * instance.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.serving.OrderServingService

internal class OrderServingServiceProvider : () -> OrderServingService {
    override fun invoke(): OrderServingService = OrderServingService.getInstance()
}
