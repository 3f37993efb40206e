/*
 * Attaches a draggable container and a safety guard view to an activity's decor view, and later
 * detaches them. Attach builds a FloatDragLayout whose margins confine it to activeRegion. It then
 * places the guard view inside that layout at initLocTop, with a GuardIconGravityListener choosing
 * its side before it is first drawn. Detach finds the container by its id, removes it from the
 * decor and clears the listeners it set on the guard view. Detach must be given the same
 * layoutChangeListener instance that attach registered, or that listener stays on the view.
 */
package com.didi.sdk.business.audiorecorder

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.sdk.business.audiorecorder.guardview.DriverSafetyGuardView
import com.didi.sdk.business.audiorecorder.guardview.GuardIconAttachHelper
import com.didi.sdk.business.audiorecorder.guardview.GuardIconLocUpdateCallback
import com.ride.sdk.safetyguard.api.FloatDragLayout

class FlavorAudioRecorder {

    companion object {

        const val RECORD_BUSINESS_ALIAS = "peltelin"
        private const val DOUBLE = 2.0f

        /**
         * attach安全中心icon
         */
        @JvmStatic
        fun performOnAttachGuardIcon(
            activity: Activity, decor: FrameLayout,
            activeRegion: Rect, initLocLeft: Int, initLocTop: Int,
            layoutChangeListener: GuardIconAttachHelper.GuardIconLayoutChangeListener,
            callback: GuardIconLocUpdateCallback
        ) {

            val dragLayout = FloatDragLayout(activity).apply {
                id = R.id.float_drag_layout_id
            }

            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = activeRegion.top
                // Example: a decor height of 2000, with region top 100 and bottom 1800, gives
                // margins of 100 and 200. An unmeasured decor of height 0 would give -1800, which
                // the pre-draw listener below replaces.
                bottomMargin = decor.measuredHeight - activeRegion.bottom
            }

            // decor not measured yet: fix the bottom margin before the first draw
            if (decor.measuredHeight <= 0) {
                // The listener keeps this same lp object, so its later margin change reaches the
                // drag layout that was already added.
                decor.viewTreeObserver.addOnPreDrawListener(DragLayoutBottomMarginListener(lp, activeRegion, decor))
            }
            decor.addView(dragLayout, lp)

            val view = DriverSafetyGuardView(activity).apply {
                id = R.id.safety_center_view
                addOnLayoutChangeListener(layoutChangeListener)
            }
            val safetyGuardViewLp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = initLocTop
            }
            view.viewTreeObserver.addOnPreDrawListener(
                GuardIconGravityListener(
                    view,
                    safetyGuardViewLp,
                    layoutChangeListener,
                    initLocTop,
                    initLocLeft,
                    dragLayout
                )
            )
            dragLayout.addDragView(view, safetyGuardViewLp)
        }

        @JvmStatic
        fun performOnDetachGuardIcon(
            decor: ViewGroup,
            layoutChangeListener: GuardIconAttachHelper.GuardIconLayoutChangeListener
        ) {
            // This is null when attach has not run on this decor, which makes detach do nothing.
            val dragLayout = decor.findViewById<ViewGroup>(R.id.float_drag_layout_id)
            if (dragLayout != null) {
                // The children stay inside the removed container, so the loop below still reaches
                // the guard view.
                decor.removeView(dragLayout)
                val childCount = dragLayout.childCount
                for (i in 0 until childCount) {
                    val view = dragLayout.getChildAt(i)
                    if (view != null && view.id == R.id.safety_center_view) {
                        view.setOnClickListener(null)
                        view.removeOnLayoutChangeListener(layoutChangeListener)
                    }
                }
            }
        }
    }
}
