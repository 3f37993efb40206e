/*
 * Function object that reports AppInfo.isDebuggable(), evaluated again on every call.
 */
package com.didi.sdk.foundation.tools

internal object BroadcastUtilIsDebuggable : () -> Boolean {
    override fun invoke(): Boolean {
        return AppInfo.isDebuggable()
    }
}
