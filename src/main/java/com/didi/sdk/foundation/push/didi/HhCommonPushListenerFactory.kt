/*
 * Supplies a new HhCommonDiPushListenerInner on each createListener call; the object keeps no
 * state.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner

internal object HhCommonPushListenerFactory {
    /**
     * 获取普通消息监听
     */
    fun createListener(): HhCommonDiPushListenerInner {
        return HhCommonDiPushListenerInner()
    }
}
