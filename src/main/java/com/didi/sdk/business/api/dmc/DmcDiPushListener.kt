package com.didi.sdk.business.api.dmc

import com.didi.sdk.business.api.dmc.model.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 *  接收dmc消息的监听器
 */
@ServiceProviderInterface
interface DmcDiPushListener<T> {

    /**
     * 表示所监听消息的数字ID
     */
    fun getTargetMsgTypes(): IntArray

    /**
     * 收到目标消息后此接口被调用
     *
     * @param dmcMsg 收到的目标消息
     */
    fun onReceived(dmcMsg: DmcMsg<T>)
}
