/*
 * Zero-argument function object delegating every invoke to ModeSettingsService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ModeSettingsService

object ModeSettingsSupplier : () -> ModeSettingsService {
    override fun invoke() = ModeSettingsService.getInstance()
}
