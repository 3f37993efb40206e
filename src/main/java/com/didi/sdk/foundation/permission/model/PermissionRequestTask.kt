/*
 * Runs a location permission request behind LocationService.ensureEnabled.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider

class PermissionRequestTask(val locationPermission: LocationPermission, val activity: FragmentActivity?, val requestCode: Int, val permission: PermissionServiceProvider.Permission):Runnable {
    override fun run() {
        // The request is passed as a lambda, not called directly, so ensureEnabled decides whether
        // and when LocationPermission.requestPermission runs.
        LocationService.getInstance().ensureEnabled(activity, {locationPermission.requestPermission(activity, requestCode, permission)})
    }
}
