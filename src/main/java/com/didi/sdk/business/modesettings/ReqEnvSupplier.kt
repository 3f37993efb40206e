/*
 * Zero-argument supplier that delegates each call to RequestEnvService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.RequestEnvService

object ReqEnvSupplier : () -> RequestEnvService {
    override fun invoke() = RequestEnvService.getInstance()
}
