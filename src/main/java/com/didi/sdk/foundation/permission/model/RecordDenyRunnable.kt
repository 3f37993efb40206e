/*
 * Deny-path action for RecordPermission. It logs, reports a statistics event, shows the dialog
 * built by RecordPermission.createDenyDialog, and then opens the permission setting.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.DialogUtils

internal class RecordDenyRunnable(
    private val recordPermission: RecordPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        LogService.getInstance().info("AudioRecordHelper -- > DenyFullRecordDlg --> set()")
        RecordPermission.statistics.report(12, "4")
        // The deny dialog is requested before openPermissionSetting runs, so the two steps always
        // happen in that order.
        DialogUtils.show(RecordPermission.createDenyDialog(recordPermission))
        recordPermission.openPermissionSetting(activity, permission, callback)
    }
}
