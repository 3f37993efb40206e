/*
 * Pins the payload type as final, so a subclass only implements onReceive and gets each marketing
 * message as JSON on the main thread.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/**
 * Binds subclasses to the marketing JSON app pushes.
 */
abstract class HhMarketingMsgDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeHhMarketingMsg.value
}
