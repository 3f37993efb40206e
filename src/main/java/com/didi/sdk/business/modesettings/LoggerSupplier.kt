/*
 * Supplies the LogService by calling LogService.getInstance() on every invoke.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LogService

object LoggerSupplier : () -> LogService {
    override fun invoke() = LogService.getInstance()
}
