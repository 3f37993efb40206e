/*
 * Receives registration-result push payloads, parses each with RegisterResultHomeMsg.fromJson and
 * forwards it to MsgRouter.dispatch. A null payload returns at once.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class RegisterResultDiPushListener: HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        val obj = data ?: return
        var homeMsg: RegisterResultHomeMsg? = null
        try {
            homeMsg = RegisterResultHomeMsg.fromJson(obj.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }
        homeMsg?.let {
            MsgRouter.dispatch(it)
        }
    }
}
