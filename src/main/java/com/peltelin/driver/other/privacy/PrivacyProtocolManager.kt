package com.peltelin.driver.other.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.LogService

object PrivacyProtocolManager {
    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        LogService.getInstance().info(
            TAG,
            msg
        )
    }

    val webHandler: WebHandler by lazy { WebHandler() }

    class WebHandler {
        /**
         * Null or unparseable text returns false rather than throwing.
         */
        fun handleUrlLoading(context: Context, url: String?): Boolean =
            kotlin.runCatching { url?.let { Uri.parse(url) } }
                .getOrNull()
                ?.let { handleUrlLoading(context, it) }
                ?: false

        // Opens the address in the "uri" query parameter of an openbrowse link with an external viewer.
        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            if (uri == null) return false
            // Any other scheme returns false, leaving the link to the caller.
            val aliveUri = uri.takeIf { it.scheme == "openbrowse" } ?: return false
            val jumpUri = aliveUri.getQueryParameter("uri")
                ?.takeIf { it.isNotBlank() }
                ?: return false
            log("handleUrlLoading url = $uri, jumpUrl = $jumpUri")
            kotlin.runCatching { jumpUri.let { Uri.parse(it) } }
                .getOrNull()
                ?.let {
                    // NEW_TASK lets this start from a non-Activity context. A started viewer returns
                    // true (the block yields Unit); no app for the address returns false.
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(it)
                        )
                    } catch (e: ActivityNotFoundException) {
                        null
                    }
                }
                ?: return false
            return true
        }
    }
}
