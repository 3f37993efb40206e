/*
 * Starts location updates once the permission is granted, passing an interval argument of 1000
 * while online and 36000 otherwise.
 */
package com.peltelin.driver.home.component.mainview

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionCallback internal constructor() : PermissionServiceProvider.CheckCallback {
    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
        LocationService.getInstance().startLocation(
            if (OnlineStateService.getInstance().isOnline()) 1000L else 36000L
        )
    }

    /**
     * A denial leaves location tracking as it is: nothing is started or stopped.
     */
    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
    }
}
