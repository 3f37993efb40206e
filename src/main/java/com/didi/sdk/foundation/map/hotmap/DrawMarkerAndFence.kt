/*
 * Adds each marker's prepared view to the layer it was given; alone and mixed markers take the
 * same path.
 */
package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData

/**
 * Draws hot-map markers onto a map layer: a marker's view joins the layer once its images are ready.
 */
class DrawMarkerAndFence(internal val context: Context, private val layer: ViewGroup) {

    interface OnResourceReadyCallBack {
        fun onSuccess()
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * data.view must be set first: ViewGroup.addView rejects a null child, and it also throws for
     * a view that already has a parent.
     */
    fun drawAloneMarker(data: MarkerData) = layer.addView(data.view)

    fun drawMixMarker(data: MarkerData) = layer.addView(data.view)
}
