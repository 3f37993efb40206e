/*
 * Supplies AppStateService, calling getInstance() on every invoke with nothing cached here.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

internal class AppStateProvider : () -> AppStateService {
    override fun invoke(): AppStateService = AppStateService.getInstance()
}
