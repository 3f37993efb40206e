/*
 * Despite its name, this supplies DriverInfoService.getInstance() on each invoke.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.DriverInfoService

object PassportSupplier : () -> DriverInfoService {
    override fun invoke() = DriverInfoService.getInstance()
}
