/*
 * Wraps an indeterminate ProgressDialog in a DialogFragment. The message travels in the arguments,
 * so it is still there when the dialog is re-created.
 */
package com.didi.sdk.business.orderselector.view.widgets.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A modal wait with a message, while an order is being taken.
 */
class LoadingDialog : DialogFragment() {

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ProgressDialog(requireContext()).apply {
        isIndeterminate = true
        setMessage(arguments?.getString(KEY_MESSAGE))
    }

    companion object {
        private const val KEY_MESSAGE = "message"

        /**
         * isCancelable false keeps back presses and outside taps from dismissing it.
         * commitNowAllowingStateLoss adds it synchronously under the tag grab_loading, even after
         * the state has been saved.
         */
        fun show(fm: FragmentManager, message: String?): LoadingDialog = LoadingDialog().also {
            it.isCancelable = false
            it.arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
            fm.beginTransaction().add(it, "grab_loading").commitNowAllowingStateLoss()
        }
    }
}
