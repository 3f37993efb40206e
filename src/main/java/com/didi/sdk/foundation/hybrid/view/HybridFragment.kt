/*
 * Creates a FusionWebView in onCreateView and loads the URL that newInstance stored under
 * webview_url. The view is kept in hybridWebView until onDestroyView clears it, and reload() acts
 * on whatever that field holds at the time.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.didi.onehybrid.container.FusionWebView

/**
 * A fragment that shows the web page of its webview_url argument. A subclass with a view of its
 * own sets hybridWebView to the web view that reload() reloads.
 */
open class HybridFragment : Fragment() {

    protected var hybridWebView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val webView = FusionWebView(inflater.context)
        hybridWebView = webView
        // With no arguments or no URL, the view is returned blank.
        arguments?.getString(KEY_URL)?.let { webView.loadUrl(it) }
        return webView
    }

    override fun onDestroyView() {
        // Cleared so that a reload() between onDestroyView and the next onCreateView does nothing.
        hybridWebView = null
        super.onDestroyView()
    }

    /** Reloads the page; does nothing while there is no web view. */
    fun reload() {
        hybridWebView?.reload()
    }

    companion object {
        const val KEY_URL = "webview_url"

        /**
         * The URL travels in the arguments bundle, so it survives the fragment being recreated.
         */
        fun newInstance(url: String) = HybridFragment().apply { arguments = Bundle().apply { putString(KEY_URL, url) } }
    }
}
