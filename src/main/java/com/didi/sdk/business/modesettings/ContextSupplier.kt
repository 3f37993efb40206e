/*
 * Function object that hands back ContextProviderService.getInstance(), looked up again on every
 * invoke.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ContextProviderService

object ContextSupplier : () -> ContextProviderService {
    override fun invoke(): ContextProviderService {
        return ContextProviderService.getInstance()
    }
}
