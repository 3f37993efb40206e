/*
 * Wraps one view; setPadding takes pixels, as View.setPadding does.
 */
package com.didi.sdk.tools.utils.view

import android.view.View

/**
 * Sets the padding of a view.
 */
class PaddingHelper(private val view: View) {

    /** The same padding on all four sides. */
    fun setPadding(padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }
}
