/*
 * Subclasses supply three steps: payloadType decides whether and how the envelope is checked,
 * decode turns bytes into an object, and handleMsg consumes it. onReceive runs the first two on
 * the calling thread and posts the last to the main thread.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.log.PushLogger
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.didi.sdk.tools.utils.FunctionRunnable
import com.didi.sdk.tools.utils.MainHandlerInitializer
import com.squareup.wire.Wire

/**
 * A push listener keyed by its message type. A listener with a payload type takes only the app
 * pushes whose envelope carries that type, and their payload; one without takes the whole message.
 * The payload is decoded where it arrives and handled on the main thread; a payload that fails to
 * decode is logged and dropped.
 */
abstract class AbsDiPushListener : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    internal abstract fun payloadType(): Int?

    internal abstract fun decode(payload: ByteArray): Any

    internal abstract fun handleMsg(msg: Any)

    override fun generateKey(): Long =
        PushKey.Creator.createPushMsgKey(getMsgTypeEnum().value).generateKey()

    override fun onReceive(response: ByteArrayPushResponse) {
        val msg = try {
            // Failures in envelope parsing and in decode are both caught; a null payload also
            // returns, but without a log line.
            payloadOf(response.originData)?.let(::decode)
        } catch (e: Exception) {
            PushLogger.warn(TAG, "Failed to decode push ${response.msgType}. ${e.localizedMessage}")
            null
        } ?: return
        mainHandler.post(FunctionRunnable(AbsDiPushListenerDispatchMsg(this, msg)))
    }

    private fun payloadOf(data: ByteArray): ByteArray? {
        val type = payloadType() ?: return data
        val envelope = wire.parseFrom(data, PushMsg::class.java)
        // A listener for type 7 given an envelope of type 8 gets null and drops the message, and
        // so does a matching envelope with no payload.
        return if (envelope.type == type) envelope.payload?.toByteArray() else null
    }

    internal companion object {
        private const val TAG = "AbsDiPushListener -> "
        /**
         * One Wire instance is shared by all listeners and is also used by
         * AbsNormalDiPushListener.
         */
        val wire = Wire()
        private val mainHandler by lazy(MainHandlerInitializer)
    }
}
