/*
 * A Runnable that reports a statistics event through RecordPermission and then opens the
 * permission setting with the captured activity, descriptor and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionSkipRunnable(
    private val recordPermission: RecordPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        // The report comes before the settings call, so the event is recorded even if opening
        // settings throws.
        RecordPermission.statistics.report(6, "4")
        recordPermission.openPermissionSetting(activity, permission, callback)
    }
}
