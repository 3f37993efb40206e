/*
 * A centred TextView showing the casper_render_error string; CACasperFragment uses it when a card
 * can't be shown.
 */
package com.didi.casper.core.util

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.peltelin.driver.R

/**
 * Placeholder shown in place of a card that could not be loaded or rendered.
 */
class CARenderErrorView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.casper_render_error)
    }
}
