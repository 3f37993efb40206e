/*
 * When invoked as a no-argument function, it passes whatever the SPI loader finds for
 * CommonDiPushListener to the inner dispatcher's addListeners, so loading happens at call time.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.dmc.CommonDiPushListener
import com.didichuxing.foundation.spi.ServiceLoader

internal class CommonDiPushListenerInnerInit(private val inner: CommonDiPushListenerInner) : () -> Unit {
    override fun invoke() {
        // 初始化调用 SPI 加载CommonDiPushListener接口的所有实现并添加到该分发器中
        ServiceLoader
            .load(CommonDiPushListener::class.java)
            .run(inner::addListeners)
    }
}
