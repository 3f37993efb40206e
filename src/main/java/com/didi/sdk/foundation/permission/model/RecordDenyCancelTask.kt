/*
 * Handles cancelling the dialog held in RecordPermission.denyFullDialog: it logs the event,
 * reports a stat and then dismisses that dialog.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LogService
import com.didi.sdk.tools.utils.DialogUtils

class RecordDenyCancelTask(val recordPermission: RecordPermission) :Runnable{
    override fun run() {
        LogService.getInstance().debug("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")
        RecordPermission.statsReporter.report(12, "3")
        DialogUtils.dismiss(recordPermission.denyFullDialog)
    }
}
