/*
 * Binds a checker, activity, permission and optional callback into a Runnable, so a dialog button
 * can later call the checker's openPermissionSetting with them.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Positive action of a denied-permission dialog: opens the permission setting.
 */
internal class OpenSettingsRunnable(
    private val checker: AbsPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        checker.openPermissionSetting(activity, permission, callback)
    }
}
