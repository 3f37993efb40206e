/*
 * A Glide listener for popup images that only reports failures, tagged with the page's statId.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltelin.driver.util.ReportUtil

/**
 * Reports a popup image that fails to load (code 3); Glide then shows the image as usual.
 */
internal class ImageLoadListener(private val fragment: PopupImageFragment) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        ReportUtil.report("d_swan_popup", 3, fragment.data.statId)
        // Returning false lets Glide go on with its usual handling, so the target still gets the
        // failure and shows its error drawable, if it has one.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean = false
}
