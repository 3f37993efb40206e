// Stand-in for the hybrid container's WebView: a plain WebView, without the container's bridge.
package com.didi.onehybrid.container;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView getWebView() {
        return this;
    }

    /** Drops the page's chrome callbacks; the view itself is destroyed by its owner. */
    public void release() {
        setWebChromeClient(null);
    }
}
