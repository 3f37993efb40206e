/*
 * Function object returning ContextProviderService.getInstance() on each call, so the lookup
 * happens only when invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

internal class ContextProviderFactory : () -> ContextProviderService {
    override fun invoke(): ContextProviderService = ContextProviderService.getInstance()
}
