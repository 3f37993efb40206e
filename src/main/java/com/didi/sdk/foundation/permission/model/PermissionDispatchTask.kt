/*
 * Wraps one permission request as a Runnable, so that it can be queued or posted. When run, it
 * hands the activity, permission and callback captured at construction to
 * recordPermission.handlePermission.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

class PermissionDispatchTask(private val recordPermission: RecordPermission,
                             private val activity: FragmentActivity,
                             private val permission: PermissionServiceProvider.Permission,
                             private val callback: PermissionServiceProvider.Callback) : Runnable {

    override fun run() {
        recordPermission.handlePermission(activity, permission, callback)
    }
}
