/*
 * Receives payment push payloads, parses them with PaidHomeMsg.fromJson and forwards each parsed
 * message to MsgRouter.dispatch. A null payload returns at once.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        val obj = data ?: return
        var homeMsg: PaidHomeMsg? = null
        try {
            homeMsg = PaidHomeMsg.fromJson(obj.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }
        homeMsg?.let {
            MsgRouter.dispatch(it)
        }
    }
}
