/*
 * Tears down WebView instances and reports whether there was one to tear down.
 * destroyFusionWebView runs the generic WebView teardown first, then releases the FusionWebView
 * itself. Both return false only for a null view.
 */
package com.didi.sdk.foundation.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {


    companion object {
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            view ?: return false
            // 暂停页面中所有音视频的播放
            view.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
            view.clearFocus()
            (view.parent as? ViewGroup)?.removeView(view)
            view.removeAllViews()
            view.destroy()
            return true
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            view ?: return false
            destroyWebView(view)
            // release comes after destroyWebView, so the FusionWebView is already detached and
            // destroyed when it is released.
            view.release()
            return true
        }
    }


}
