/*
 * Base for listeners of driver pay pushes, which arrive as AppPushMessageReq messages whose
 * payload is tagged DriverMsgPayReq. All three overrides are final, so subclasses only handle the
 * decoded DriverMsgPayReq.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverMsgPayReq
    }
    
    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> {
        return DriverMsgPayReq::class.java
    }
    
}
