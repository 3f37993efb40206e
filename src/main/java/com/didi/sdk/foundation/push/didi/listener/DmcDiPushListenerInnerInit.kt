/*
 * When invoked as a no-argument function, it hands the SPI-loaded DmcDiPushListener
 * implementations to addListeners of the given HhDmcDiPushListenerInner, which also runs its own
 * load in init.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.dmc.DmcDiPushListener
import com.didichuxing.foundation.spi.ServiceLoader

internal class DmcDiPushListenerInnerInit(private val inner: DmcDiPushListenerInner) : () -> Unit {
    override fun invoke() {
        // 初始化调用 SPI 加载DmcDiPushListener接口的所有实现并添加到该分发器中
        ServiceLoader
            .load(DmcDiPushListener::class.java)
            .run(inner::addListeners)
    }
}
