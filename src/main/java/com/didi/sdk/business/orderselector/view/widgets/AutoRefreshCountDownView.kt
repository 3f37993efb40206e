/*
 * A text view that prints a countdown as the remaining seconds over the total seconds.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the seconds left of a countdown.
 */
class AutoRefreshCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun startCountDown(total: Long, remaining: Long) {
        // Only writes the text, so total 30 and remaining 12 show 12s / 30s; ticking is left to
        // the caller.
        text = "${remaining}s / ${total}s"
    }
}
