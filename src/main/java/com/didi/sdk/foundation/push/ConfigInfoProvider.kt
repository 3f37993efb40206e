/*
 * Supplies ConfigService through getInstance() whenever invoked, holding no reference itself.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

internal class ConfigInfoProvider : () -> ConfigService {
    override fun invoke(): ConfigService = ConfigService.getInstance()
}
