/*
 * Base for listeners of CdntSvrDownReq pushes. The message type and payload class are fixed here
 * and final, so subclasses only handle the decoded message.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class CndtDiPushListener : AbsNormalDiPushListener<CdntSvrDownReq>() {
    
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeCdntSvrDownReq
    }
    
    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> {
        return CdntSvrDownReq::class.java
    }
    
    /**
     * Unlike PayDiPushListener and TravelFeeDiPushListener, no payload type is set for this
     * message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? {
        return null
    }
}
