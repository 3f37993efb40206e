package com.didi.sdk.business.view.dialog.hundredtenkdqhapn

import android.view.View
import com.didi.sdk.tools.utils.ClickFilter

/**
 * Closing clears any deferred button action, so dismissing through this listener never runs it.
 */
internal class DismissClickListener(
    private val fragment: AbsDialogFragment,
    private val dismissOnClick: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (ClickFilter.isFastClick()) {
            return
        }

        fragment.setPendingAction(null)
        fragment.dismissAllowingStateLoss()
        // Stops the countdown so it cannot fire its end callback after the dialog is gone.
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null

        // The dismiss listener is only notified when the fragment does not handle the close itself
        if (!fragment.handleClose(view)) {
            fragment.dismissListener?.onDismiss()
        }
    }
}
