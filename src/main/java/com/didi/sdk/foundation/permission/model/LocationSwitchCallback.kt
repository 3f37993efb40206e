/*
 * Routes location switch check results back into LocationPermission. A fully enabled switch grants
 * the request. Any partial or off state is passed on with the activity and callback so
 * LocationPermission can handle it.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationSwitchCallback internal constructor(
    private val locationPermission: LocationPermission,
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val activity: FragmentActivity
) : LocationPermission.SwitchStateCheckCallback {
    /**
     * The callback hears onGranted before handleSwitchOn runs.
     */
    override fun onSwitchOn(permission: PermissionServiceProvider.Permission) {
        callback?.onGranted(permission)
        locationPermission.handleSwitchOn(permission)
    }

    override fun onGpsOnly(permission: PermissionServiceProvider.Permission) {
        // State codes passed to handleSwitchState: 0 for GPS only, 1 for network only, 2 for
        // switched off.
        locationPermission.handleSwitchState(activity, callback, permission, 0)
    }

    override fun onNetworkOnly(permission: PermissionServiceProvider.Permission) {
        locationPermission.handleSwitchState(activity, callback, permission, 1)
    }

    override fun onSwitchOff(permission: PermissionServiceProvider.Permission) {
        locationPermission.handleSwitchState(activity, callback, permission, 2)
    }
}
