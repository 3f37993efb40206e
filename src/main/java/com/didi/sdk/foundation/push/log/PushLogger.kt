/*
 * Debug, info and error go through LogService, while warn goes only to Android's Log.w and so
 * bypasses LogService.
 */
package com.didi.sdk.foundation.push.log

import android.util.Log
import com.didi.sdk.business.api.LogService

/**
 * The push module's log.
 */
object PushLogger {

    fun log(tag: String, msg: String) = LogService.getInstance().d(tag, msg)

    fun info(tag: String, msg: String) = LogService.getInstance().info(tag, msg)

    fun warn(tag: String, msg: String) = Log.w(tag, msg)

    fun msgErrorLog(tag: String, msg: String) = LogService.getInstance().error(tag, msg)
}
