/*
 * Plain holders for the home page data.
 */
package com.peltelin.driver.home.model

/**
 * The home page data (Gson model).
 */
class HomePageInfo {

    /**
     * The header card: the driver's online state and the texts the header requests brought.
     */
    class HeaderInfo {
        @JvmField
        var online: Boolean = false
        @JvmField
        var locInfo: String? = null
        @JvmField
        var hotMap: String? = null
        @JvmField
        var reward: String? = null
    }
}
