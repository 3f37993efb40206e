/*
 * Skips decoding: the envelope payload of getPayloadTypeEnum() reaches onReceived unchanged on the
 * main thread, while subclasses still pick the message type through getMsgTypeEnum.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * A push listener that takes the payload of its app pushes as raw bytes.
 */
abstract class AbsBytesDiPushListener : AbsDiPushListener() {

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun onReceived(bytes: ByteArray)

    override fun payloadType(): Int? = getPayloadTypeEnum().value

    override fun decode(payload: ByteArray): Any = payload

    override fun handleMsg(msg: Any) = onReceived(msg as ByteArray)
}
