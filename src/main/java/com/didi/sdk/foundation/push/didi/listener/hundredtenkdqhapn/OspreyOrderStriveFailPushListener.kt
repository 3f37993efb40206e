/*
 * Maps the osprey strive-fail payload type under the app push request message type to
 * OspreyOrderStriveFailReq, and leaves handling of that message to subclasses.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * <pre>
 * desc:鹰眼抢单失败通知
 */
abstract class OspreyOrderStriveFailPushListener :
    AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * The return type Class<OspreyOrderStriveFailReq> keeps this class in step with the generic
     * argument.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> =
        OspreyOrderStriveFailReq::class.java
}
