/*
 * Runs once, before the guard view is first drawn, to dock it to the left or right edge. The side
 * depends on where its initial left position falls relative to half the window width.
 */
package com.didi.sdk.business.audiorecorder

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.didi.sdk.business.audiorecorder.guardview.DriverSafetyGuardView
import com.didi.sdk.business.audiorecorder.guardview.GuardIconAttachHelper
import com.didi.sdk.tools.utils.ScreenUtil
import com.ride.sdk.safetyguard.api.FloatDragLayout

class GuardIconGravityListener(
    private val view: DriverSafetyGuardView,
    private val safetyGuardViewLp: FrameLayout.LayoutParams,
    private val layoutChangeListener: GuardIconAttachHelper.GuardIconLayoutChangeListener,
    private val initLocTop: Int,
    private val initLocLeft: Int,
    private val dragLayout: FloatDragLayout
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // left half of the screen docks the icon left, otherwise right
        if (initLocLeft < ScreenUtil.getWindowWidth() / DOUBLE) {
            safetyGuardViewLp.gravity = Gravity.LEFT
            view.changeTitleDirection(1)
        } else {
            safetyGuardViewLp.gravity = Gravity.RIGHT
            view.changeTitleDirection(2)
        }

        // The listener is removed after the first pass, so later draws keep the chosen side.
        // Returning false cancels this draw pass.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return false
    }

    companion object {
        private const val DOUBLE = 2.0f
    }
}
