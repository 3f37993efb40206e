/*
 * A Glide target that puts the loaded drawable into the given image view, then tells the optional
 * callback.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class AloneMarkerTarget(val imageView: ImageView,
                       val callback: DrawMarkerAndFence.OnResourceReadyCallBack?)
    : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        // Runs only after the drawable is set, so the callback sees a filled view.
        callback?.onSuccess()
    }
}
