/*
 * Parses the payload with the shared Wire into getPayloadMsgTypeClazz() and hands the result to
 * onReceived on the main thread. A null getPayloadTypeEnum() skips the envelope check, so the
 * whole message is parsed as that class.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * A push listener whose payload is a Wire message of getPayloadMsgTypeClazz().
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsDiPushListener() {

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    override fun payloadType(): Int? = getPayloadTypeEnum()?.value

    override fun decode(payload: ByteArray): Any = wire.parseFrom(payload, getPayloadMsgTypeClazz())

    override fun handleMsg(msg: Any) = onReceived(wire, getPayloadMsgTypeClazz().cast(msg))
}
