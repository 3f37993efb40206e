/*
 * Base dialog fragment with three ways to close. runButtonAction closes the dialog when the button
 * asks, then calls the subclass's onButtonAction. setPendingAction stores a Runnable and closes
 * the dialog, and onDismiss takes and runs that Runnable once. A countdown closes the dialog by
 * itself and then tells dismissListener. onDismiss is the one place where the timer is stopped and
 * the held action consumed, so every way of closing ends the countdown.
 */
package com.didi.sdk.business.view.dialog.hundredtenkdqhapn

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.WebService

/**
 * Base of the app's dialogs: the button actions, an action held back until the dialog is gone, and
 * the auto-dismiss countdown.
 */
abstract class AbsDialogFragment : DialogFragment() {

    /**
     * Kept so that onDismiss and a restart can cancel it; null while no countdown is running.
     */
    var countDownTimer: DismissTimer? = null
    var dismissListener: DismissListener? = null
    private var pendingAction: Runnable? = null

    /** Dismisses the dialog and runs the action once it is gone; null drops a held one. */
    fun setPendingAction(action: Runnable?) {
        // Stored before dismissing, so onDismiss finds the action whenever it runs.
        pendingAction = action
        if (action != null) {
            dismissAllowingStateLoss()
        }
    }

    /** True when the dialog handles a close itself; the dismiss listener is then not told. */
    open fun handleClose(view: View): Boolean = false

    /** What a pressed button does after the dialog reacted to it. */
    protected abstract fun onButtonAction(buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

    /** Dismisses the dialog by itself after totalMillis, ticking every second. */
    fun startDismissCountdown(totalMillis: Long) {
        // A second call restarts from the new total instead of leaving two countdowns running side
        // by side.
        countDownTimer?.cancel()
        countDownTimer = DismissTimer(totalMillis, totalMillis, 1000L, this).apply { start() }
    }

    /**
     * Does nothing here; a subclass overrides it to react to each tick.
     */
    open fun onDismissCountdownTick(remaining: Int, passed: Int) {
    }

    open fun onDismissCountdownEnd(durationSec: Long) {
        // Cleared first, so onDismiss finds no timer left to cancel.
        countDownTimer = null
        dismissAllowingStateLoss()
        // In this class the listener is called only here, after the countdown has closed the
        // dialog.
        dismissListener?.onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any close, whether by button, pending action or countdown, stops the ticking.
        countDownTimer?.cancel()
        countDownTimer = null
        // The action is taken and the field cleared before it runs, so a repeated onDismiss cannot
        // run it twice.
        val action = pendingAction
        pendingAction = null
        action?.run()
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        /** Opens the button's link when it names one; true when it was opened. */
        @JvmStatic
        fun handleScheme(activity: FragmentActivity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo): Boolean {
            // With a null or empty url the caller gets false and handles the press itself.
            if (buttonInfo.url.isNullOrEmpty()) {
                return false
            }
            WebService.getInstance().open(activity, buttonInfo.url)
            return true
        }

        /** Closes the dialog when the button says so, then runs the button's action. */
        @JvmStatic
        fun runButtonAction(fragment: AbsDialogFragment, textView: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
            // Closing starts before onButtonAction, so the action runs while the dismissal is
            // already under way.
            if (buttonInfo.dismissOnClick) {
                fragment.dismissAllowingStateLoss()
            }
            fragment.onButtonAction(buttonInfo)
        }
    }
}
