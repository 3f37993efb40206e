/*
 * Function object whose invoke calls AppInfoService.getInstance() anew each time.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.AppInfoService

object AppInfoSupplier : () -> AppInfoService {
    override fun invoke() = AppInfoService.getInstance()
}
