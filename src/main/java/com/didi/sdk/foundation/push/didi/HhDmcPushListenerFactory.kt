/*
 * Builds a new HhDmcDiPushListenerInner on every createListener call and holds no state itself.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

internal object HhDmcPushListenerFactory {
    /**
     * 获取DMC消息监听
     */
    fun createListener(): HhDmcDiPushListenerInner {
        return HhDmcDiPushListenerInner()
    }
}
