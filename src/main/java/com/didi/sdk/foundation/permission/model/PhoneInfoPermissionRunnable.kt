package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Positive action of the dialog shown after a phone info denial. It opens the permission setting
 * with the original callback.
 */
internal class PhoneInfoPermissionRunnable(
    private val phoneInfoPermission: PhoneInfoPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        phoneInfoPermission.openPermissionSetting(activity, permission, callback)
    }
}
