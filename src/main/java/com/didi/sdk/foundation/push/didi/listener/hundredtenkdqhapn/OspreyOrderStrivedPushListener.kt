/*
 * Fixes the message type, payload type and payload class of the already-strived push to
 * OspreyOrderStrivedReq, so a subclass only implements handling of that request.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * <pre>
 * desc:鹰眼已经被抢了通知
 */
abstract class OspreyOrderStrivedPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    /**
     * Final, so subclasses cannot pair the OspreyOrderStrivedReq class with another payload type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> =
        OspreyOrderStrivedReq::class.java
}
