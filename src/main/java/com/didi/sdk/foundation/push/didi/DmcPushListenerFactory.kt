/*
 * Builds a new DmcDiPushListenerInner on every createListener call and holds no state itself.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner

internal object DmcPushListenerFactory {
    /**
     * 获取DMC消息监听
     */
    fun createListener(): DmcDiPushListenerInner {
        return DmcDiPushListenerInner()
    }
}
