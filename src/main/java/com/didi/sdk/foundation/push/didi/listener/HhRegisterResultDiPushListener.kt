/*
 * Pins the payload type as final, so a subclass only implements onReceive and gets each register
 * result as JSON on the main thread.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener

/**
 * Binds subclasses to the register-result JSON app pushes.
 */
abstract class HhRegisterResultDiPushListener : HhAbsNormalDiPushListener() {

    final override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeHhRegisterResult.value
}
