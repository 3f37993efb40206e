/*
 * Builds a horizontal row of the guard icon followed by its title. Flipping the layout direction
 * swaps their sides without rebuilding the children.
 */
package com.didi.sdk.business.audiorecorder.guardview

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.audiorecorder.R

/**
 * The safety-guard icon with its title beside it.
 */
class DriverSafetyGuardView(context: Context) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        addView(ImageView(context).apply { setImageResource(R.drawable.safety_guard_icon) })
        addView(TextView(context).apply { setText(R.string.safety_guard_title) })
    }

    /** 1: the title right of the icon (icon docked left); 2: left of it (docked right). */
    fun changeTitleDirection(direction: Int) {
        // Any value other than 2, not only 1, gives left-to-right order.
        layoutDirection = if (direction == 2) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }
}
