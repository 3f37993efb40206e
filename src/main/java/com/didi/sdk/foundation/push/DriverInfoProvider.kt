/*
 * Supplies DriverInfoService via getInstance() on every invoke; no instance is stored here.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

internal class DriverInfoProvider : () -> DriverInfoService {
    override fun invoke(): DriverInfoService = DriverInfoService.getInstance()
}
