/*
 * Ties the order-cancelled payload type and its DriverOrderCancelledReq class to the app push
 * request message type; subclasses supply only the handling.
 */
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

    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    /**
     * Final like the other overrides, so subclasses keep this payload type matched to the class
     * returned below.
     */
    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> =
        DriverOrderCancelledReq::class.java
}
