package com.didi.sdk.business.api.dmc

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * 推送启动时回调对应的状态
 */
@ServiceProviderInterface
interface OnStartPushListener {
    /**
     * @param isOffline 是否为离线方式
     */
    fun onStartPush(isOffline: Boolean)
}
