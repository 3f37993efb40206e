/*
 * A Glide target that fills a marker layout in two stages. The first drawable becomes the root
 * view's background. An optional second image is then loaded into the inner image view. The
 * callback fires only after the last stage ends, so it marks the whole marker as drawn.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MixMarkerTarget(val fence: DrawMarkerAndFence,
                      val rootView: LinearLayout,
                      val markerUrl: String?,
                      val markerImage: ImageView,
                      val callback: DrawMarkerAndFence.OnResourceReadyCallBack?)
    : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        rootView.background = resource
        // With a null or empty URL, the image is hidden and success is reported at once, with no
        // second load.
        if (TextUtils.isEmpty(markerUrl)) {
            markerImage.visibility = View.GONE
            callback?.onSuccess()
            return
        }
        // Glide's disk cache is skipped for this image.
        Glide.with(fence.context)
                .load(markerUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        markerImage.setImageDrawable(resource)
                        markerImage.visibility = View.VISIBLE
                        callback?.onSuccess()
                    }
                });
    }
}
