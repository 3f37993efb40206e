/*
 * Supplies AppInfoService by calling its getInstance() each time it is invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

internal class AppInfoProvider : () -> AppInfoService {
    override fun invoke(): AppInfoService = AppInfoService.getInstance()
}
