/*
 * Supplies OnlineStateService, deferring getInstance() until invoke and repeating it on each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.OnlineStateService

internal class OnlineStateProvider : () -> OnlineStateService {
    override fun invoke(): OnlineStateService = OnlineStateService.getInstance()
}
