/*
 * Function object that returns LocationService.getInstance() each time it is invoked.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LocationService

object LocServiceSupplier : () -> LocationService {
    override fun invoke() = LocationService.getInstance()
}
