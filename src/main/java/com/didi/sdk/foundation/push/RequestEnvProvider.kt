/*
 * Supplies RequestEnvService, calling getInstance() anew whenever this function is invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

internal class RequestEnvProvider : () -> RequestEnvService {
    override fun invoke(): RequestEnvService = RequestEnvService.getInstance()
}
