/*
 * Tests two dialog paths of the shared view layer. DialogManager.show builds a bottom-style
 * KfDialogFragment from a DialogInfo in the activity's support fragment manager and reports the
 * pressed button through the intercept callback. PermissionService.showPermissionGuide shows an
 * AlertDialog whose positive button opens the app's system details page.
 */
package com.didi.sdk.business.view

import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.DialogServiceProvider.InterceptCallbackAdapter
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFragment
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The shared view layer: the app's dialogs. */
@RunWith(RobolectricTestRunner::class)
class SharedViewTest {

    /**
     * Runs everything posted to the main looper, such as fragment commits and click work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dialogManagerShowsInfoAndReportsPressedButton() {
        // BaseRawActivity supplies the support fragment manager that the dialog fragment is added
        // to.
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        var answer = ""
        val info = DialogInfo.Builder().title("Call us").message("400-000")
            .button(DialogButtonInfo.Builder().type(2).text("Cancel").build())
            // A button with a link opens it, closes the dialog and then runs its action once.
            .button(DialogButtonInfo.Builder().type(1).text("Confirm").build().apply { url = "https://example.org/x"; scheme_type = 1 })
            .build()
        DialogManager.getInstance().show(activity, info, object : InterceptCallbackAdapter<Any?>() {
            override fun onAccess(dialogOrderId: String?, data: Any?, key: String?) {
                // This appends rather than sets, so an action run twice would read accessaccess
                // and fail the check.
                answer += "access"
            }

            override fun onRefuse(dialogOrderId: String?, data: Any?, key: String?) {
                answer = "refuse"
            }
        })
        idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment
        assertEquals("Call us", dialog.requireView().findViewById<TextView>(R.id.kf_dialog_title).text.toString())
        assertEquals("400-000", (dialog.getMsgView() as TextView).text.toString())
        // Buttons are laid out in the order added: Cancel at child 0 and Confirm at child 1.
        val confirm = dialog.getButtonContainer()!!.getChildAt(1) as TextView
        assertEquals("Confirm", confirm.text.toString())
        confirm.performClick()
        idle()

        assertEquals("access", answer)
        // After the click the dialog fragment is gone, and the link was opened as the started
        // activity's data.
        assertNull(activity.supportFragmentManager.findFragmentByTag("kf_dialog"))
        assertEquals("https://example.org/x", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun permissionGuideOpensSystemSettings() {
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        PermissionService.getInstance().showPermissionGuide(activity, "notifications")
        // The guide is a plain AlertDialog, so Robolectric's ShadowAlertDialog finds it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The target is the app's own package, in package: form.
        assertEquals("package:" + activity.packageName, started.dataString)
    }
}
