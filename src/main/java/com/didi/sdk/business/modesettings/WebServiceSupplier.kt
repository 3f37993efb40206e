/*
 * Zero-argument function object that delegates every invoke to WebService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.WebService

object WebServiceSupplier : () -> WebService {
    override fun invoke(): WebService = WebService.getInstance()
}
