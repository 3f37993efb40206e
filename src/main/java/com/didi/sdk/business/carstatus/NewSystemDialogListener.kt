/*
 * Links a KfDialog's two buttons to an intercept callback. Cancel uses the negative button info
 * and calls onRefuse; submit uses the positive info and calls onAccess. When a button's info is
 * present and its url is not empty, that page is opened in the given activity through WebService.
 * The dialog is dismissed on every click.
 */
package com.didi.sdk.business.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.view.dialog.CommonDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils

/**
 * new version system dialog listener
 */
class NewSystemDialogListener(private val negativeInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                              private val callback: DialogServiceProvider.InterceptCallback?,
                              private val activity: Activity,
                              private val dialog: CommonDialog,
                              private val positiveInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.DialogListener {
    override fun cancel() {
        // When negativeInfo is null the callback is not told anything, and the dialog only closes.
        negativeInfo?.also {
            it.clickEvent
            callback?.onRefuse(null, null, null)
            // The callback has already run before the page opens, so an empty url still gives the
            // refusal.
            if (!StringUtils.isEmpty(it.url)){
                WebService.getInstance().open(activity, it.url)
            }
        }
        dialog.dismiss()
    }

    override fun submit() {
        positiveInfo?.also {
            it.clickEvent
            callback?.onAccess(null, null, null)
            if (!StringUtils.isEmpty(it.url)){
                WebService.getInstance().open(activity, it.url)
            }
        }
        dialog.dismiss()
    }

}
