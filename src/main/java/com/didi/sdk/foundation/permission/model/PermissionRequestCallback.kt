package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Wraps the caller's callback so the loading indicator is dismissed before either outcome is
 * handled.
 */
class PermissionRequestCallback(private val abs: AbsPermission,
                                private val activity: FragmentActivity,
                                private val callback: PermissionServiceProvider.RequestCallback) : PermissionServiceProvider.RequestCallback {

    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
        // Dismissing comes first so loading is gone before denial handling runs; grants follow the
        // same order.
        abs.dismissLoading(activity)
        abs.handlePermissionDenied(activity, callback, permission)
    }

    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
        abs.dismissLoading(activity)
        abs.handlePermissionGranted(activity, callback, permission)
    }
}
