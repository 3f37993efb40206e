/*
 * Holds the banner data that the popup dialog and its pages pass around in Bundles, which is why
 * Data is Serializable.
 */
package com.peltelin.driver.home.banner.model

import java.io.Serializable

/**
 * A page of the popup-banner dialog.
 */
class PopupBannerItem {

    /**
     * What a page shows: the image at url, or the web page at url when type is TYPE_WEB; ratio is
     * the web page's height over its width.
     */
    open class Data : Serializable {
        var id: String? = null
        var bannerId: String? = null
        var statId: String? = null
        var trackingKey: String? = null
        var url: String? = null
        var type: Int = TYPE_IMAGE
        /**
         * The default of 1 gives a square page; 0.5 on a width of 600 gives a height of 300.
         */
        var ratio: Float = 1f
    }

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_WEB = 2
    }
}
