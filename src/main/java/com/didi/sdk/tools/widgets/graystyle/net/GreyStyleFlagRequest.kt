/*
 * Defines how the grey flag is fetched: request reports its outcome through the Callback's need or
 * no-need method.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * 请求灰度状态的回调接口
 */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        /**
         * 需要应用灰色模式
         */
        fun onNeedApplyGreyStyle()

        /**
         * 不需要应用灰色模式
         */
        fun onNoNeedApplyGreyStyle()
    }
}
