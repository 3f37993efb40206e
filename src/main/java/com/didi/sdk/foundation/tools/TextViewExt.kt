/*
 * Maps a null text to an empty string, so passing null clears the view.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView

/** Sets the text, "" for null. */
fun TextView.applyText(text: CharSequence?) {
    this.text = text ?: ""
}
