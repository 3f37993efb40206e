package com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * <pre>
 * desc:行程订单被取消通知
 */
abstract class DriverOrderCancelledPushListener :
    AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    /**
     * Same outer type as the other listeners here.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Payload type and class are both final, so this pairing with DriverOrderCancelledReq cannot
     * change in a subclass.
     */
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override val payloadMsgTypeClazz: Class<DriverOrderCancelledReq>
        get() = DriverOrderCancelledReq::class.java
}
