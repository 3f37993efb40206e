/*
 * A Gson model whose defaults stand when the JSON leaves a field out, so a message without mType
 * lands in the list as type 3.
 */
package com.peltelin.driver.msg.db

/**
 * A message of the home list, as the push sends it (Gson model). mType is its list type: 3, 20, 5
 * or 6.
 */
open class HomeMsg {
    @JvmField
    var mType: Int = 3
    @JvmField
    var mTitle: String? = null
    @JvmField
    var mText: String? = null
    @JvmField
    var mBottom: Bottom? = null
    @JvmField
    var mStatisticsContent: String? = null
    @JvmField
    var mUid: String? = null

    class Bottom {
        @JvmField
        var mText: String? = null
        @JvmField
        var mUrl: String? = null
    }

    class TagBean {
        @JvmField
        var mText: String? = null
    }
}
