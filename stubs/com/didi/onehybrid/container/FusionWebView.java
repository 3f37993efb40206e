// Stand-in for the OneHybrid container's web view: a plain WebView.
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public WebView getWebView() {
        return this;
    }

    /** A plain WebView holds nothing beyond what destroy() frees. */
    public void release() {
    }
}
