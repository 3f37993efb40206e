/*
 * Handles submit on a system-intercept dialog built from optional button info: with info present
 * it notifies the click callback and opens the button URL, and in every case it dismisses the
 * dialog.
 */
package com.didi.sdk.business.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.view.dialog.DialogCallback
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils

internal class SystemInterceptDialogListener(private val info: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                        private val callback: DialogServiceProvider.ClickCallback?, private val activity: Activity,
                        private val dialogCallback: DialogCallback) : KfDialog.DialogListener {

    override fun submit() {
        if (info != null) {
            // The callback gets only null arguments here, and it is skipped entirely when info is
            // null.
            callback?.onClick(null, null, null)
            if (!StringUtils.isEmpty(info.url)) {
                WebService.getInstance().openUrl(activity, info.url)
            }
        }
        dialogCallback.dismiss()
    }

    override fun cancel() {

    }
}
