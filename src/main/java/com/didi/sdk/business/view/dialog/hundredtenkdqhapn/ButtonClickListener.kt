/*
 * Handles a click on a dialog button. It ignores rapid repeat clicks, stops the fragment's
 * countdown and tracks the click event. It then runs the button action at once, or stores it as
 * the fragment's pending action when a scheme was handled. Last, it sends a notice whose result
 * goes to OnlineStateCallback.
 */
package com.didi.sdk.business.view.dialog.hundredtenkdqhapn

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.NoticeService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.tools.utils.ClickFilter
import com.didi.sdk.tools.utils.StringUtils

internal class ButtonClickListener(
    private val textView: TextView,
    private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    private val fragment: AbsDialogFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Returning here skips tracking, the action and the notice for a rapid repeat click.
        if (ClickFilter.isFastClick()) {
            return
        }

        // Clearing the timer keeps the auto-dismiss countdown from firing after a button was
        // chosen.
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null

        // No tracking happens when there is no click event or its id is empty.
        buttonInfo.clickEvent?.takeIf {
            !StringUtils.isEmpty(it.id)
        }?.let {
            OmegaTracker.getInstance().track(it.id, it.params)
        }

        // When the scheme is handled, the button action is deferred until the dialog is gone
        val hasPendingAction = buttonInfo.scheme_type != 0
                && AbsDialogFragment.handleScheme(fragment.requireActivity(), buttonInfo)
        // handleScheme is called only for a nonzero scheme_type.
        if (hasPendingAction) {
            fragment.setPendingAction(Runnable {
                AbsDialogFragment.runButtonAction(
                    fragment,
                    textView,
                    buttonInfo
                )
            })
        } else {
            AbsDialogFragment.runButtonAction(
                fragment,
                textView,
                buttonInfo
            )
        }

        // The notice is sent only when a notice param exists and is non-null and non-empty.
        buttonInfo.noticeParam.takeIf {
            buttonInfo.hasNoticeParam() && it != null && it.isNotEmpty()
        }?.let {
            NoticeService.getInstance().sendNotice(buttonInfo.noticeParam, OnlineStateCallback)
        }
    }
}
