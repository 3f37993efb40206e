/*
 * Hosts the cancel-confirm screen. actionStart puts the order id and reassign info into an intent
 * and starts the activity. onCreate sets status bar options, inflates the layout, places a
 * CancelConfirmFragment in the container and reports the page to OmegaTracker. Pressing back
 * finishes the activity.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import java.io.Serializable

class CancelConfirmActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatusBarConfig = BaseRawActivity.StatusBarConfig.Builder().setImmersive(false).build()
        needStatusBarFontDark = false
        needStatusBarPadding = false
        setContentView(R.layout.activity_order_cancel_confirm)
        // The fragment gets the activity's extras unchanged, including "params_oid" and
        // "params_data" set in actionStart. A recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            addFragment(this, R.id.activity_order_cancel_confirm, CancelConfirmFragment().apply {
                arguments = intent.extras
            })
        }

        OmegaTracker.getInstance().trackPage(this)
    }

    /**
     * Always answers true, whatever the order's state.
     */
    override fun isServing(): Boolean {
        return true
    }

    /**
     * Calls finish directly, so the default back handling in super is skipped.
     */
    override fun onBackPressed() {
        finish()
    }

    fun addFragment(activity: FragmentActivity, resourceId: Int, fragment: Fragment) {
        // 添加 Fragment
        activity.supportFragmentManager.beginTransaction().apply {
            // The fragment's simple class name is used as its tag, so it can be found later by
            // that name.
            add(resourceId, fragment, fragment.javaClass.simpleName)
        }.commit()
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context?, orderId: String, reassignInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo) {
            // A null context falls back to the top activity from BaseRawActivity.
            val ctx = context ?: BaseRawActivity.getTopActivity()
            val intent = Intent(ctx, CancelConfirmActivity::class.java)
            intent.putExtra("params_oid", orderId)
            // The cast makes putExtra pick its Serializable overload for this object.
            intent.putExtra("params_data", reassignInfo as Serializable)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not itself an activity.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
