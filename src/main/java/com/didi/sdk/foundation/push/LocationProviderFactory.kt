/*
 * Supplies LocationService by calling getInstance() each time the function is invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

internal class LocationProviderFactory : () -> LocationService {
    override fun invoke(): LocationService = LocationService.getInstance()
}
