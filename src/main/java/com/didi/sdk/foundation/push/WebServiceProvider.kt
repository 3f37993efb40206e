/*
 * Supplies WebService by calling getInstance() each time this function object is invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

internal class WebServiceProvider : () -> WebService {
    override fun invoke(): WebService = WebService.getInstance()
}
