package com.didi.sdk.foundation.tools

private object BroadcastUtilIsDebuggable : () -> Boolean {
    /**
     * Calls AppInfo.isDebuggable() on every call; the result is never cached.
     */
    override fun invoke(): Boolean {
        return AppInfo.isDebuggable()
    }
}
