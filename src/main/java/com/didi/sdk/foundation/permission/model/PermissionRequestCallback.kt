/*
 * Adapts a checker's result handling to the request-callback interface. Each outcome first
 * dismisses the checker's loading indicator on the activity. It then has the checker handle the
 * result, passing the wrapped callback along.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

class PermissionRequestCallback(private val checker: AbsPermission,
                                private val activity: FragmentActivity,
                                private val callback: PermissionServiceProvider.RequestCallback) : PermissionServiceProvider.RequestCallback {

    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
        // The loading indicator is dismissed before the denial is handled.
        checker.dismissLoading(activity)
        checker.handlePermissionDenied(activity, callback, permission)
    }

    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
        // Same order as the denied path: dismiss, then handle.
        checker.dismissLoading(activity)
        checker.handlePermissionGranted(activity, callback, permission)
    }
}
