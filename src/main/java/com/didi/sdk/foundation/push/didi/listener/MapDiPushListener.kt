/*
 * Base for map-side pass-through push listeners that take raw bytes, with the message type fixed
 * to app push requests and the payload type to the map driver-notify message.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsBytesDiPushListener

/**
 * 描述: map侧，透传push消息监听
 */
abstract class MapDiPushListener: AbsBytesDiPushListener() {

    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeMapNotifyDriverMsg
}
