package com.didi.sdk.foundation.push.hundredtenkdqhapn

/**
 * 第三方推送的回调
 */
@com.didichuxing.foundation.spi.annotation.ServiceProvider
interface ThirdPartyPushListener {

    /**
     * 点击通知，参数是json字符串
     */
    fun onClick(msgJsonStr: String): Boolean

    /**
     * 透传数据
     */
    fun onReceived(msgJsonStr: String)
}
