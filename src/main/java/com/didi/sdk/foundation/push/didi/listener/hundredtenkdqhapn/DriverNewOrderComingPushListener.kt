/*
 * Fixes the message type, payload type and payload class for driver new-order-coming pushes, so
 * subclasses of AbsNormalDiPushListener only add handling for a DriverNewOrderComingReq.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * <pre>
 * desc:接收司机新订单通知
 */
abstract class DriverNewOrderComingPushListener :
    AbsNormalDiPushListener<DriverNewOrderComingReq>() {


    /**
     * Final, so no subclass can rebind this listener to another message type.
     */
    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> =
        DriverNewOrderComingReq::class.java
}
