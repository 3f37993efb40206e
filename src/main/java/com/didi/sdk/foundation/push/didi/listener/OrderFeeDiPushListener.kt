/*
 * Base for order real-time fee push listeners: it fixes the message type to app push requests, the
 * payload type to the V2 fee message, and OrderRealtimeFeeReqV2 as the class the payload becomes.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 描述: 订单实时价格push监听
 */
abstract class OrderFeeDiPushListener: AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {

    /**
     * These overrides are final, so subclasses only handle the fee message and cannot reroute it.
     */
    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2

    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> =
        OrderRealtimeFeeReqV2::class.java
}
