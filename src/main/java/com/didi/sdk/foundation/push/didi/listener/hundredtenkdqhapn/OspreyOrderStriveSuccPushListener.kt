/*
 * Declares the strive-success push binding: the app push request message type, the matching
 * payload type and OspreyOrderStriveSuccReq as payload class, with handling left to subclasses.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * <pre>
 * desc:鹰眼抢单成功通知司机
 */
abstract class OspreyOrderStriveSuccPushListener :
    AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    /**
     * Marked final, so subclasses cannot change which message type this listener declares.
     */
    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> =
        OspreyOrderStriveSuccReq::class.java
}
