/*
 * Holds the Casper host, feed extensions and HTTP delegate; build returns a new instance that
 * shares the same map and delegate references.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    var casperFeedExtensions: MutableMap<String, Any?>? = mutableMapOf(),
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null
) {
    fun build() = CasperConfig(casperHost, casperFeedExtensions, casperHttpDelegate)

}
