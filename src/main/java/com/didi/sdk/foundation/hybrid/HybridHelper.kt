/*
 * Hands a URL to the app's web service, which opens it as a web page.
 */
package com.didi.sdk.foundation.hybrid

import android.content.Context
import com.didi.sdk.business.api.WebService

/**
 * Opens web pages in the web container.
 */
object HybridHelper {

    fun openUrl(context: Context, url: String) {
        WebService.getInstance().openWebPage(context, url)
    }
}
