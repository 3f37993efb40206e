/*
 * Turns a dialog button click into one of two optional Runnables: the confirm action for
 * BUTTON_CONFIRM, the cancel action for any other button type. schemeType and key are ignored.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.DialogServiceProvider

internal class DialogButtonListener(
    private val confirmAction: Runnable?,
    private val cancelAction: Runnable?
) : DialogServiceProvider.ButtonClickListener {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        if (buttonType == AbsPermission.BUTTON_CONFIRM) {
            confirmAction?.run()
        } else {
            cancelAction?.run()
        }
    }
}
