/*
 * One shared PushState holds a volatile enabled flag, written when push starts and readable from
 * any thread.
 */
package com.didi.sdk.foundation.push.didi

/**
 * Push settings of the running app.
 */
object DidiPushConfig {

    @JvmStatic
    val state = PushState()

    /** Whether push is on: set when push starts. */
    class PushState internal constructor() {

        @Volatile
        var enabled = false

        fun isPushEnabled(): Boolean = enabled
    }
}
