/*
 * Wraps a listener and one message as a no-argument function; invoking it passes the message to
 * the listener's handleMsg.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.push.log.PushLogger

internal class AbsDiPushListenerDispatchMsg(
    private val listener: AbsDiPushListener,
    private val msg: Any
) : (() -> Unit) {
    override fun invoke() {
        dispatchSafely()
    }

    private fun dispatchSafely() {
        try {
            listener.handleMsg(msg)
        } catch (exception: Exception) {
            PushLogger.log(
                "AbsDiPushListener -> ",
                "Exception is handling push. ${exception.localizedMessage}"
            )
        }
    }
}
