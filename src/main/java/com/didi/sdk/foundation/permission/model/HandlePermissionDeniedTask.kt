/*
 * Defers a denied-permission handler: the constructor captures the arguments, and run() passes
 * them unchanged to SdCardPermission.handlePermissionDenied, so activity and callback may be null.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

class HandlePermissionDeniedTask(
    val sdCardPermission: SdCardPermission,
    val activity: FragmentActivity?,
    val permission: PermissionServiceProvider.Permission,
    val callback: PermissionServiceProvider.PermissionCallback?
): Runnable {
    override fun run() {
        sdCardPermission.handlePermissionDenied(activity, permission, callback)
    }
}
