/*
 * All subclasses listen on the app-push message type and differ by getHhPushDataType(). The
 * payload is read as UTF-8 and parsed to a JSONObject, and a parse failure drops the message.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import org.json.JSONObject

/**
 * A listener of the app pushes of getHhPushDataType(), whose payload is a UTF-8 JSON object.
 */
abstract class HhAbsNormalDiPushListener : AbsDiPushListener() {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun payloadType(): Int? = getHhPushDataType()

    override fun decode(payload: ByteArray): Any = JSONObject(String(payload, Charsets.UTF_8))

    override fun handleMsg(msg: Any) = onReceive(msg as JSONObject)
}
