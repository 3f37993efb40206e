/*
 * Supplies a new CommonDiPushListenerInner on each createListener call; the object keeps no state.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

internal object CommonPushListenerFactory {
    /**
     * 获取普通消息监听
     */
    fun createListener(): CommonDiPushListenerInner {
        return CommonDiPushListenerInner()
    }
}
