/*
 * Keeps the checker, activity, permission and callback of one location request so the request can
 * be run later as a Runnable.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Defers a location permission request so it can be posted as a Runnable; run only forwards its
 * three arguments.
 */
class HandlePermissionRequestTask(
    private val locationPermission: LocationPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback) : Runnable {

    override fun run() {
        // Re-enters the full request path, so a grant still goes through the location switch
        // check.
        locationPermission.handlePermissionRequest(activity, permission, callback)
    }
}
