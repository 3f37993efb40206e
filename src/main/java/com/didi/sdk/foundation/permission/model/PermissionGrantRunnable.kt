/*
 * Holds a deferred call to CameraPermission.openPermissionSetting with the captured activity,
 * descriptor and optional callback, so it can be passed on as a Runnable, such as a dialog button
 * action.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionGrantRunnable(
    private val cameraPermission: CameraPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        cameraPermission.openPermissionSetting(activity, permission, callback)
    }
}
