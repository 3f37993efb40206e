/*
 * A one-shot listener: it unregisters itself before it runs the action again, so later fixes do
 * not start more header requests.
 */
package com.peltelin.driver.home

import android.location.Location
import com.didi.sdk.business.api.LocationService

/**
 * Waits for one location fix: then removes itself and performs the header requests again.
 */
internal class LocationUpdateListener(private val action: PerformRequestsAction) : LocationService.LocationListener {
    override fun onLocationChanged(location: Location) {
        LocationService.getInstance().removeListener(this)
        action.invoke()
    }
}
