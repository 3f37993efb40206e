/*
 * Declares nothing itself; the nested Callback is what receives connection error codes.
 */
package com.didi.sdk.foundation.push.didi.connection

/**
 * Listener of the push connection.
 */
interface PushConnStateListener {

    /** Told why the connection failed: -1 when the driver was kicked off. */
    interface Callback {
        fun onError(code: Int)
    }
}
