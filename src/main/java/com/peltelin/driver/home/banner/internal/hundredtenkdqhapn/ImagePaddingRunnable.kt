/*
 * Applies an 18dp padding to an image view through PaddingHelper when run, so the padding can be
 * posted onto the view's queue.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import android.widget.ImageView
import com.didi.sdk.foundation.tools.dimenToPx
import com.didi.sdk.tools.utils.view.PaddingHelper
import com.peltelin.driver.R

internal class ImagePaddingRunnable(private val imageView: ImageView) : Runnable {
    override fun run() {
        PaddingHelper(imageView)
            .setPadding(R.dimen._18_dp.dimenToPx())
    }
}
