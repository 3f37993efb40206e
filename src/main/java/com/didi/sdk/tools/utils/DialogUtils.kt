/*
 * Show and dismiss accept null and skip a dialog already in the wanted state; show also skips a
 * finishing owner activity, while a dialog without one is shown.
 */
package com.didi.sdk.tools.utils

import android.app.Dialog

/**
 * Shows and dismisses dialogs that may be null; a dialog of a finishing activity is not shown.
 */
object DialogUtils {

    @JvmStatic
    fun show(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing || dialog.ownerActivity?.isFinishing == true) {
            return
        }
        dialog.show()
    }

    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) {
            return
        }
        dialog.dismiss()
    }
}
