/*
 * A pager page for web banners. onCreate reads the banner from the arguments, and onCreateView
 * builds a fresh web view each time the view is made. onViewCreated wires the clicks and defers
 * the load to the web view's message queue.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.onehybrid.container.FusionWebView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupWebClickListener
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * A web popup page: its web view in web_container loads data.url; a tap on the page opens the
 * banner's link and the close button closes the page.
 */
open class PopupWebViewFragment : PopupBannerItemFragment() {

    private lateinit var mData: PopupBannerItem.Data

    /**
     * Throws UninitializedPropertyAccessException when read before onCreate.
     */
    override val data: PopupBannerItem.Data get() = mData

    lateinit var webView: FusionWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = requireArguments().getSerializable(KEY_DATA) as PopupBannerItem.Data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_popup_web, container, false)
        webView = FusionWebView(inflater.context)
        hybridWebView = webView
        view.findViewById<FrameLayout>(R.id.web_container).addView(webView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.setOnClickListener(PopupWebClickListener(this))
        view.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        // Posting delays the load until the web view is attached and the current message has
        // finished.
        webView.post(WebViewLoadRunnable(webView, this))
    }

    override fun onDestroyView() {
        // Destroyed before super because this web view lives only as long as the fragment's view;
        // the next onCreateView makes a new one.
        webView.destroy()
        super.onDestroyView()
    }
}
