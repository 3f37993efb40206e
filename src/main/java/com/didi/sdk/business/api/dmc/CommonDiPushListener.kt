package com.didi.sdk.business.api.dmc

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 *  接收指定dmc消息的监听器，供常用方式使用
 */
@ServiceProviderInterface
interface CommonDiPushListener {

    /**
     * 目标消息类型。
     */
    fun getTargetMsgType(): Int

    /**
     * 收到目标消息后此接口被调用
     */
    fun onReceived(msg: String?)
}
