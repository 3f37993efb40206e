/*
 * Attaches the guard icon to an activity's decor view and remembers where it was last laid out. A
 * layout-change listener passes each new left and top back through onLocUpdate, and the
 * one-argument show reuses that position. One listener instance serves every attach and detach, so
 * the stored position follows the icon across activities.
 */
package com.didi.sdk.business.audiorecorder.guardview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.assistantwindow.FlavorAssistantWindow
import com.didi.sdk.business.audiorecorder.FlavorAudioRecorder
import com.didi.sdk.business.audiorecorder.R

/**
 * Shows the safety-guard icon on an activity and hides it; the icon comes back where it last lay.
 */
class GuardIconAttachHelper : RecordServiceProvider.ActivityService, GuardIconLocUpdateCallback {

    /**
     * Starts at the window defaults until the first layout reports a position.
     */
    private var left = FlavorAssistantWindow.DEFAULT_GUARD_ICON_X
    private var top = FlavorAssistantWindow.DEFAULT_GUARD_ICON_Y
    private val layoutChangeListener = GuardIconLayoutChangeListener(this)

    override fun show(activity: Activity) {
        show(activity, RecordServiceProvider.ActivityService.LocationParams.Builder()
            .setPosition(left, top).useDefaultRegion().build())
    }

    override fun show(activity: Activity, locationParams: RecordServiceProvider.ActivityService.LocationParams) {
        // Only a FrameLayout decor can host the icon; with any other decor, show does nothing.
        val decor = activity.window.decorView as? FrameLayout ?: return
        // Skips attaching when a drag layout with this id is already in the decor, so repeated
        // show calls leave a single icon.
        if (decor.findViewById<View>(R.id.float_drag_layout_id) == null) {
            FlavorAudioRecorder.performOnAttachGuardIcon(activity, decor, locationParams.activeRegion,
                locationParams.x, locationParams.y, layoutChangeListener, this)
        }
    }

    override fun hide(activity: Activity) {
        FlavorAudioRecorder.performOnDetachGuardIcon(activity.window.decorView as ViewGroup, layoutChangeListener)
    }

    override fun onLocUpdate(left: Int, top: Int) {
        this.left = left
        this.top = top
    }

    class GuardIconLayoutChangeListener(private val callback: GuardIconLocUpdateCallback) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            callback.onLocUpdate(left, top)
        }
    }
}
