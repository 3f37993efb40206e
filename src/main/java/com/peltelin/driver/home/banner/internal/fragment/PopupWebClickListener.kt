package com.peltelin.driver.home.banner.internal.fragment

import android.view.View
import com.didi.sdk.foundation.hybrid.HybridHelper
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupWebViewFragment
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.RetryRunnable
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.BannerTracker

class PopupWebClickListener(val fragment: PopupWebViewFragment) : View.OnClickListener {

    /**
     * Click listener of Web popup
     *
     * Open link if URL not null and post a delayed task
     * Else close the popup
     */
    // close() is protected; this class shares its package, so the call is valid on the JVM
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onClick(v: View?) {
        BannerTracker.trackButtonClick("", fragment.data.trackingKey)
        // report redirect
        SplashApi.reportBannerClick(fragment.data.bannerId)
        val url = fragment.data.url
        // With a link, RetryRunnable runs on the web view 300 ms later; otherwise the current page
        // closes.
        if (url != null) {
            HybridHelper.openUrl(fragment.requireContext(), url)
            fragment.webView.postDelayed(RetryRunnable(this), 300L)
        } else {
            fragment.close()
        }
    }
}
