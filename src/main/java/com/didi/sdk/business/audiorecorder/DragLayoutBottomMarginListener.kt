package com.didi.sdk.business.audiorecorder

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.FrameLayout

internal class DragLayoutBottomMarginListener(
    val lp: FrameLayout.LayoutParams,
    val activeRegion: Rect,
    val decorView: FrameLayout
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Runs once. It is removed first, so later frames leave the margin as set. Returning false
        // cancels this draw pass; the layout asked for lays the drag layout out with the new margin.
        decorView.viewTreeObserver.removeOnPreDrawListener(this)
        lp.bottomMargin = decorView.measuredHeight - activeRegion.bottom
        decorView.requestLayout()
        return false
    }
}
