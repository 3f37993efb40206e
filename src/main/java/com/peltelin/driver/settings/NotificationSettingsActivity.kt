/*
 * Shows whether the app may post notifications and lets the user jump to the system setting.
 * actionStart opens the screen from any context, and onStart re-reads the permission state each
 * time the screen becomes visible, so the status and description text update after the user
 * returns. Tapping the title view asks NotificationHelper to open the settings and passes a block
 * that shows the permission guide.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context.
            val ctx = context ?: ContextProviderService.getInstance().appContext
            val intent = Intent(ctx, NotificationSettingsActivity::class.java)
            // A non-Activity context has no task to join, so without NEW_TASK the startActivity
            // call throws.
            if (ctx !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker = BaseRawActivity.Tracker.Builder()
            .setEnabled(true)
            .build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(
            getString(R.string.notification_msg),
            View.OnClickListener { finish() }
        )
        // Only this view uses the activity as its click listener, so onClick ignores which view
        // was tapped.
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Doing this in onStart rather than onCreate picks up changes made in system settings.
        refreshView(NotificationHelper.isNotificationEnabled())
    }

    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        NotificationHelper.openNotificationSettings(this) {
            PermissionService.getInstance().showPermissionGuide(this, getString(R.string.notification_msg))
        }
    }
}
