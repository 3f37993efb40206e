package com.peltelin.driver.home.banner.internal.fragment

import android.view.View
import android.widget.ImageView
import com.didi.sdk.business.api.WebService
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupImageFragment
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.ReloadRunnable
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.BannerTracker

internal class PopupImageClickListener(
        val fragment: PopupImageFragment,
        private val imageView: ImageView
) : View.OnClickListener {

    /**
     * Click listener of Image popup
     *
     * Open link if URL not null and post a delayed task
     * Else close the popup
     */
    // close() is protected; this class shares its package, so the call is valid on the JVM
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onClick(v: View?) {
        BannerTracker.trackButtonClick("", fragment.data.trackingKey)
        val url = fragment.data.url
        // With a link, the popup stays open: the page opens, the click is reported, and
        // ReloadRunnable runs 300 ms later. Without one, the current page closes unreported.
        if (url != null) {
            // Throws if onClick gets a null view.
            WebService.instance().openUrl(v!!.context, url)
            // report redirect
            SplashApi.reportBannerClick(fragment.data.bannerId)
            imageView.postDelayed(ReloadRunnable(this), 300L)
        } else {
            fragment.close()
        }
    }
}
