/*
 * Like PermissionSkipRunnable, but it reports a different statistics event. run() records the
 * event through RecordPermission.statistics, then opens the permission setting for the captured
 * activity, descriptor and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionGrantRunnable(
    private val recordPermission: RecordPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        RecordPermission.statistics.report(7, "4")
        recordPermission.openPermissionSetting(activity, permission, callback)
    }
}
