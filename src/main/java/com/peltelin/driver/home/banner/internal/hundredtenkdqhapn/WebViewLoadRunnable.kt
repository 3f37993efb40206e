/*
 * Loads the fragment's data URL into the wrapped FusionWebView's inner web view when run, reading
 * the URL at run time.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import com.didi.onehybrid.container.FusionWebView

internal class WebViewLoadRunnable(
    private val webView: FusionWebView,
    private val fragment: PopupWebViewFragment
): Runnable {
    override fun run() {
        webView.webView.loadUrl(
            fragment.data.url
        )
    }
}
