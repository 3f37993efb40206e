/*
 * A missing permission is handled in two steps: handlePermissionRequest shows the subclass's
 * explanation through performShowPermissionRequestDesc, then asks the permission service. The
 * answer arrives through a PermissionRequestCallback that holds this checker, the activity and the
 * caller's callback. Every dialog is built from DialogInfo by the bottom-dialog factory and added
 * under one tag, which is how dismissDialog finds them all. requestCallbackOf lets a plain
 * PermissionCallback enter the same denial path.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFactory
import com.didi.sdk.tools.utils.UiThreadHelper

/**
 * A permission checker. It asks Android for a permission while its explanation is shown, then hands
 * the answer to handlePermissionGranted or handlePermissionDenied. Its dialogs are the app's bottom
 * dialogs; the settings are this app's page in the system settings.
 */
abstract class AbsPermission {

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    /**
     * Asks for the permission. One that is granted already is reported to the callback, later on
     * the main thread, without the checker's handling.
     */
    open fun handlePermissionRequest(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback) {
        // Returning here skips performShowPermissionRequestDesc, so no explanation flashes for a
        // permission that is already granted.
        if (isGranted(activity, permission)) {
            UiThreadHelper.post(GrantedCallbackNotifier(callback, permission)::run)
            return
        }
        // The explanation is shown before the request, so it is on screen while the system prompt
        // is up.
        performShowPermissionRequestDesc(activity, permission)
        PermissionService.getInstance().requestPermission(activity, permission, PermissionRequestCallback(this, activity, callback))
    }

    /**
     * A denial without an activity goes straight to the callback.
     */
    fun handlePermissionDenied(activity: FragmentActivity?, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.PermissionCallback?) {
        if (activity == null) {
            // Only onDenied is called here; onGranted cannot be reached on this path.
            callback?.onDenied(permission)
            return
        }
        // Wraps a plain PermissionCallback so the subclass's handling can report through
        // RequestCallback methods; a null callback stays null.
        handlePermissionDenied(activity, requestCallbackOf(callback), permission)
    }

    fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission): Boolean =
        ContextCompat.checkSelfPermission(activity, permission.desc) == PackageManager.PERMISSION_GRANTED

    /**
     * Why the permission is asked for; it stays until the answer comes (dismissLoading).
     */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, desc: String) {
        // No buttons and no listener, so code closes this dialog through dismissDialog.
        show(activity, DialogServiceProvider.DialogInfo.Builder().title(title).message(desc).build(), null)
    }

    fun showDesc(activity: FragmentActivity, title: String, content: String) {
        showPermissionRequestDesc(activity, title, content)
    }

    fun showPermissionDialog(
        activity: FragmentActivity,
        title: String,
        content: String,
        negativeText: String,
        negativeAction: Runnable? = null,
        positiveText: String,
        positiveAction: Runnable?
    ) {
        // BUTTON_CANCEL and BUTTON_CONFIRM tell the two buttons apart; only confirm is
        // highlighted.
        val info = DialogServiceProvider.DialogInfo.Builder().title(title).message(content)
            .button(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().type(BUTTON_CANCEL).text(negativeText).build())
            .button(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().type(BUTTON_CONFIRM).text(positiveText).setHighlight(true).build())
            .build()
        show(activity, info, DialogButtonListener(positiveAction, negativeAction))
    }

    fun showDialog(
        activity: FragmentActivity,
        title: String,
        content: String,
        negativeText: String,
        negativeAction: Runnable? = null,
        positiveText: String,
        positiveAction: Runnable?
    ) {
        showPermissionDialog(activity, title, content, negativeText, negativeAction, positiveText, positiveAction)
    }

    /**
     * Closes the checker's dialogs that are open on the activity, the explanation included.
     */
    fun dismissDialog(activity: FragmentActivity) {
        // Matches DIALOG_TAG, which show() gives every dialog of this checker, so the explanation
        // and the button dialogs all close. Every fragment under the tag must be a DialogFragment,
        // or the cast throws. dismissAllowingStateLoss also works after the state is saved.
        activity.supportFragmentManager.fragments
            .filter { it.tag == DIALOG_TAG }
            .forEach { (it as DialogFragment).dismissAllowingStateLoss() }
    }

    fun dismissLoading(activity: FragmentActivity) {
        // Same as dismissDialog, so it closes every dialog of this checker, not only the
        // explanation.
        dismissDialog(activity)
    }

    fun openPermissionSetting(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // The package: URI with the activity's package name opens this app's details page, where
        // the user can turn the permission on.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    private fun show(activity: FragmentActivity, info: DialogServiceProvider.DialogInfo, listener: DialogServiceProvider.OnClickListener?) {
        // A finishing activity gets no dialog, so its listener is never called.
        if (activity.isFinishing) {
            return
        }
        val dialog = KfDialogFactory().create(info)
        dialog.setClickListener(listener, null)
        // commitNow adds the dialog before show returns, so a dismissDialog straight after finds
        // it; AllowingStateLoss lets the commit run after the state is saved.
        activity.supportFragmentManager.beginTransaction().add(dialog, DIALOG_TAG).commitNowAllowingStateLoss()
    }

    companion object {
        /**
         * One tag for every dialog, so several can be open under it at once and dismissDialog
         * closes them all.
         */
        const val DIALOG_TAG = "permission_dialog"
        const val BUTTON_CONFIRM = 1
        const val BUTTON_CANCEL = 2

        /**
         * The callback as a RequestCallback whose check results are its outcomes.
         */
        @JvmStatic
        fun requestCallbackOf(callback: PermissionServiceProvider.PermissionCallback?): PermissionServiceProvider.RequestCallback? {
            // A RequestCallback is returned as it is and null stays null; only other callbacks are
            // wrapped.
            if (callback == null || callback is PermissionServiceProvider.RequestCallback) {
                return callback as PermissionServiceProvider.RequestCallback?
            }
            // The wrapper maps onPermissionGranted to onGranted and onPermissionDenied to
            // onDenied.
            return object : PermissionServiceProvider.RequestCallback {
                override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
                    callback.onGranted(permission)
                }

                override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
                    callback.onDenied(permission)
                }
            }
        }
    }
}
