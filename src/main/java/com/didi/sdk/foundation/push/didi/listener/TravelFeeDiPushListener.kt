/*
 * Base for listeners of realtime travel fee pushes: AppPushMessageReq messages with a
 * TravelRealtimeFeeReqV2 payload, decoded into that class. The overrides are final, so subclasses
 * only handle the decoded fee message.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.TravelRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class TravelFeeDiPushListener : AbsNormalDiPushListener<TravelRealtimeFeeReqV2>() {
    
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }
    
    /**
     * Shares its message type with PayDiPushListener; only this payload type differs.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2
    }
    
    final override fun getPayloadMsgTypeClazz(): Class<TravelRealtimeFeeReqV2> {
        return TravelRealtimeFeeReqV2::class.java
    }
    
}
