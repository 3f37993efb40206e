package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData

/**
 * Draws hot-map markers onto a map layer. A marker's images load first (its icon alone, or a
 * background with the icon on it); its view joins the layer once they are ready.
 */
class DrawMarkerAndFence(internal val context: Context, private val layer: ViewGroup) {

    interface OnResourceReadyCallBack {
        fun onSuccess()
    }

    internal val handler = Handler(Looper.getMainLooper())

    fun drawMarker(data: MarkerData) {
        val icon = ImageView(context)
        if (TextUtils.isEmpty(data.backgroundUrl)) {
            data.view = icon
            Glide.with(context).load(data.iconUrl)
                .into(AloneMarkerTarget(icon, ResourceReadyCallback(this, false, data)))
        } else {
            val root = LinearLayout(context).apply { addView(icon) }
            data.view = root
            Glide.with(context).load(data.backgroundUrl)
                .into(MixMarkerTarget(this, root, data.iconUrl, icon, ResourceReadyCallback(this, true, data)))
        }
    }

    fun drawAloneMarker(data: MarkerData) = layer.addView(data.view)

    fun drawMixMarker(data: MarkerData) = layer.addView(data.view)
}

internal fun getContext(fence: DrawMarkerAndFence): Context = fence.context

internal fun getHandler(fence: DrawMarkerAndFence): Handler = fence.handler

internal fun getMarkerDrawer(fence: DrawMarkerAndFence): DrawMarkerAndFence = fence
