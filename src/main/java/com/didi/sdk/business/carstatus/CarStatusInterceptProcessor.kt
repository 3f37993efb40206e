/*
 * Turns a rejected online-state change into a dialog. An intercept object gives a
 * cancel-and-confirm dialog whose callback depends on start-off or end-off. Otherwise the data's
 * left and right URLs decide between a two-button CommonDialog, a one-button KfDialog or no dialog
 * at all. The return value tells the caller whether a dialog took over.
 */
package com.didi.sdk.business.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.view.dialog.CommonDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R

/**
 * Shows the dialogs with which the server intercepts a start-off or end-off.
 */
object CarStatusInterceptProcessor {

    /** Set while an intercept dialog waits for the driver's answer. */
    @Volatile
    @JvmStatic
    var isIntercepting = false

    /**
     * An intercept asks the driver to confirm; otherwise the response's URLs become the buttons:
     * two buttons for both, one for a single URL. Returns whether a dialog shows.
     */
    @JvmStatic
    fun process(activity: Activity, response: OnlineStateServiceProvider.SetOnlineStatusResponse, startOff: Boolean): Boolean {
        val intercept = response.intercept
        val data = response.data
        val cancel = activity.getString(R.string.cancel)
        val confirm = activity.getString(R.string.confirm)
        if (intercept != null) {
            // Raised only on the intercept path; the URL dialogs leave the flag unchanged.
            isIntercepting = true
            val info = DialogServiceProvider.DialogInfo.Builder().message(response.errmsg)
                .button(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().type(2).text(cancel).build())
                .button(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().type(1).text(confirm).build())
                .build()
            DialogManager.getInstance().show(activity, info,
                if (startOff) StartOffInterceptCallback() else EndOffInterceptCallback(intercept))
            return true
        }
        // && binds tighter than ||, so this means no data or both URLs empty. With left_url "" and
        // right_url "" it returns false, while either URL being set goes on.
        if (data == null || StringUtils.isEmpty(data.left_url) && StringUtils.isEmpty(data.right_url)) {
            return false
        }
        if (StringUtils.isEmpty(data.left_url) || StringUtils.isEmpty(data.right_url)) {
            val dialog = KfDialog(activity, null, response.errmsg)
            // The single button is confirm. Its listener gets true when right_url holds the URL
            // and false when left_url does.
            dialog.setButtons(null, confirm, ShowInfoDialogListener(!StringUtils.isEmpty(data.right_url), data, activity, dialog))
            dialog.show()
        } else {
            val dialog = CommonDialog(activity, null, response.errmsg)
            dialog.setButtons(cancel, confirm, OldInterceptDialogListener(data, dialog, activity))
            dialog.show()
        }
        return true
    }
}
