/*
 * Function object returning MapService.getInstance(), fetched fresh on each call.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.MapService

object MapServiceSupplier : () -> MapService {
    override fun invoke() = MapService.getInstance()
}
