package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 灰度策略
 */
internal interface GreyStyleStrategy {
    /**
     * 设定灰色渲染
     *
     * @param app    Application
     */
    fun apply(app: Application)
}
