/*
 * Static hooks for push handling: one reports a kick-off error to a callback, the other returns
 * upload parameters unchanged.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener

@Suppress("unused")
class PushFlavorConfig {
    companion object {
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // A null callback is skipped; otherwise it always receives -1.
            callback?.onError(-1)
        }

        @JvmStatic
        fun resolvePushIdUploadParams(map: Map<String, Any>): Map<String, Any> = map
    }
}
