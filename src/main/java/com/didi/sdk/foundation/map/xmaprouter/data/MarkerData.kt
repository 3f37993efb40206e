/*
 * Holds a marker's image URLs and the view made for it; the view stays null until it is set within
 * the module.
 */
package com.didi.sdk.foundation.map.xmaprouter.data

import android.view.View

/**
 * A hot-map marker: its icon, an optional background, and the view it is drawn as.
 */
class MarkerData(val iconUrl: String?, val backgroundUrl: String?) {

    internal var view: View? = null
}
