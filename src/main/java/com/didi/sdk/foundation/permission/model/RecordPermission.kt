/*
 * Handles the microphone permission: handlePermission turns the caller's callback into a request
 * callback and either treats the permission as granted or starts the request. Grant and denial
 * outcomes go to RecordPermissionHandleGranted and RecordPermissionHandleDenied. The four
 * show*Dialog methods differ only in message and button actions, and all go through showAlert,
 * which remembers the activity and returns the fragment or null. dialogMap exposes the per-code
 * store of fragments that markHandled empties, and createDenyDialog builds the full-screen notice
 * on the remembered activity.
 */
package com.didi.sdk.foundation.permission.model

import android.app.Dialog
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.AlertDialogFragment
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceHelper
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The microphone checker. A denial shows the dialog of its request code (0 settings, 1 going
 * online, 2 recording, 3 others); the events of the dialogs go to the record statistics.
 */
class RecordPermission : AbsPermission() {

    /** The full-screen notice shown while the driver is in the settings. */
    var denyFullDialog: Dialog? = null

    /** The activity of the last dialog; the full-screen notice shows on it. */
    private var hostActivity: WeakReference<FragmentActivity>? = null

    /**
     * The values are weak, so a destroyed fragment reads as null and is skipped; a
     * ConcurrentHashMap accepts no null keys or values.
     */
    private val dialogs: MutableMap<Int, WeakReference<AlertDialogFragment>> = ConcurrentHashMap()

    /**
     * A permission granted already is handled as a grant at once.
     */
    fun handlePermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.Callback) {
        // If requestCallbackOf yields null, the !! throws a NullPointerException before the grant
        // is checked.
        val requestCallback = requestCallbackOf(callback)!!
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, requestCallback, permission)
        } else {
            // Not granted: AbsPermission's inherited request flow runs with the converted
            // callback.
            handlePermissionRequest(activity, permission, requestCallback)
        }
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, "麦克风权限使用说明", "用于行程中录音，保障司乘安全")
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        RecordPermissionHandleGranted(this, callback, permission).invoke()
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        RecordPermissionHandleDenied(this, permission, callback, activity).invoke()
    }

    /**
     * The request is settled: the dialog that an earlier denial of it left open is closed.
     */
    fun markHandled(permission: PermissionServiceProvider.Permission) {
        // Each step is null-checked, so a missing entry for the code or a collected fragment does
        // nothing. dismissAllowingStateLoss also works after the activity has saved its state,
        // where dismiss would throw.
        dialogs.remove(permission.requestCode)?.get()?.dismissAllowingStateLoss()
    }

    /**
     * Not-open runs ReportRunnable and go-open runs PermissionSkipRunnable; requestCallbackOf
     * converts the possibly null PermissionCallback for the runnable.
     */
    fun showSettingsDialog(activity: FragmentActivity, callback: PermissionServiceProvider.PermissionCallback?, permission: PermissionServiceProvider.Permission): AlertDialogFragment? =
        showAlert(activity, "听单需要开启麦克风权限，请前往设置开启", ReportRunnable,
            PermissionSkipRunnable(this, activity, permission, requestCallbackOf(callback)))

    fun showOnlineStateDialog(activity: FragmentActivity, callback: PermissionServiceProvider.PermissionCallback?, permission: PermissionServiceProvider.Permission): AlertDialogFragment? =
        showAlert(activity, "出车需要开启麦克风权限，请前往设置开启", null,
            RecordPermissionGrantRunnable(this, activity, permission, requestCallbackOf(callback)))

    fun showRecordDialog(activity: FragmentActivity, callback: PermissionServiceProvider.PermissionCallback?, permission: PermissionServiceProvider.Permission): AlertDialogFragment? =
        showAlert(activity, "行程录音需要开启麦克风权限，请前往设置开启", RecordStatsReportTask,
            RecordDenyRunnable(this, activity, permission, requestCallbackOf(callback)))

    fun showFallbackDialog(activity: FragmentActivity, callback: PermissionServiceProvider.PermissionCallback?, permission: PermissionServiceProvider.Permission): AlertDialogFragment? =
        showAlert(activity, "请在系统设置中开启麦克风权限", null,
            OpenSettingsRunnable(this, activity, permission, requestCallbackOf(callback)))

    /** Where the longest wait for the driver's answer is kept (UiThreadHelper.save). */
    fun cacheKey(): String = "record_permission_max_deny_duration"

    /** The shown dialogs, by request code. */
    fun dialogMap(): MutableMap<Int, WeakReference<AlertDialogFragment>> = dialogs

    /**
     * Null when the activity can no longer show a dialog.
     */
    private fun showAlert(activity: FragmentActivity, message: String, negativeAction: Runnable?, positiveAction: Runnable): AlertDialogFragment? {
        // Showing a fragment after state is saved throws IllegalStateException, and a finishing
        // activity would drop it. Both cases return null and leave hostActivity as it was.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return null
        }
        // Set before showing, so createDenyDialog uses the activity of the latest dialog; the weak
        // reference lets a closed activity be collected.
        hostActivity = WeakReference(activity)
        val dialog = AlertDialogFragment("麦克风权限未开启", message, ResourceHelper.getString(R.string.not_open),
            negativeAction, ResourceHelper.getString(R.string.go_open), positiveAction)
        dialog.show(activity.supportFragmentManager, "record_permission")
        return dialog
    }

    /**
     * The record statistics: each event is a type and a code.
     */
    object Reporter {
        fun report(type: Int, code: String) {
            // Only logs, under the AudioRecordHelper tag; nothing else receives the event.
            LogService.getInstance().info("AudioRecordHelper", "permission report: type=$type code=$code")
        }
    }

    companion object {
        private val instance by lazy(RecordPermissionInstanceInitializer)

        @JvmStatic
        fun get(): RecordPermission = instance

        val statsReporter = Reporter

        val statistics = Reporter

        @JvmStatic
        fun track(type: Int, code: String) {
            Reporter.report(type, code)
        }

        /**
         * The full-screen notice on the activity of the last dialog, null without one; its button
         * closes it.
         */
        @JvmStatic
        fun createDenyDialog(recordPermission: RecordPermission): Dialog? {
            // hostActivity is set only by showAlert, so nothing is built before any dialog has
            // been shown or once its activity has been collected.
            val activity = recordPermission.hostActivity?.get() ?: return null
            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER
            layout.addView(TextView(activity).apply { text = "请在系统设置中开启麦克风权限，开启后返回即可继续接单" })
            layout.addView(Button(activity).apply {
                text = "我知道了"
                setOnClickListener { RecordDenyCancelTask(recordPermission).run() }
            })
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(layout)
            // Stored before returning, so denyFullDialog already holds this dialog when the caller
            // shows it and its button can be clicked.
            recordPermission.denyFullDialog = dialog
            return dialog
        }
    }
}
