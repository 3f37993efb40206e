/*
 * Starts grey mode. It gives a non-empty white page list to NormalGreyStyleStrategy and applies
 * that strategy at once when the stored flag is set. It then requests a fresh flag, and the
 * callback only stores the answer.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {
    /**
     * 初始化灰色模式
     * @param app Application
     * @param requestCallback 用来请求灰色模式状态
     * @param storeCallback 用来持久化灰色模式状态
     */
    fun init(
        app: Application,
        requestCallback: GreyStyleFlagRequest,
        storeCallback: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty white page list skips everything, including the request, so the stored flag is
        // neither applied nor refreshed.
        if (whitePage.isEmpty()) return
        NormalGreyStyleStrategy.setWhitePage(whitePage)
        if (storeCallback.isGreyStyle()) {
            // 灰度生效
            getGreyStyleStrategy().apply(app)
        }
        requestCallback.request(GreyStyleInitCallback(storeCallback))
    }

    private fun getGreyStyleStrategy(): GreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }
}
