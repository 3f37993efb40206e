/*
 * A single shared Logger sends errors to LogService and reads the push client's connection flag;
 * its internal constructor keeps other modules on that instance.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.push.PushClient

/**
 * The push link's log, which also tells whether the link is up.
 */
object PushLogUtil {

    @JvmStatic
    val logger = Logger()

    class Logger internal constructor() {

        fun error(tag: String, msg: String) = LogService.getInstance().error(tag, msg)

        fun isConnected(): Boolean = PushClient.getClient().isConnected
    }
}
