/*
 * Base for SecurityCommon client-check push listeners: it fixes the message type to app push
 * requests, the payload type to the security client-check request, and
 * SecurityCommonClientCheckReq as the class the payload becomes.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.SecurityCommonClientCheckReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * DESC：SecurityCommon 数据检测类型下发，监听
 */
abstract class SecurityCheckDiPushListener : AbsNormalDiPushListener<SecurityCommonClientCheckReq>() {

    final override fun getMsgTypeEnum(): MsgType =
        MsgType.kMsgTypeAppPushMessageReq


  final override fun getPayloadTypeEnum(): PushMessageType =
    PushMessageType.kPushMessageTypeSecurityCommonClientCheckReq


    /**
     * Being final, subclasses cannot swap the payload class, so their callback always gets this
     * request type.
     */
    final override fun getPayloadMsgTypeClazz(): Class<SecurityCommonClientCheckReq> =
        SecurityCommonClientCheckReq::class.java
}
