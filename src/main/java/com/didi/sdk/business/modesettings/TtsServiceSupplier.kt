/*
 * Function object whose invoke returns TTService.getInstance(), looked up per call.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.TTService

object TtsServiceSupplier : () -> TTService {
    override fun invoke(): TTService {
        return TTService.getInstance()
    }
}
