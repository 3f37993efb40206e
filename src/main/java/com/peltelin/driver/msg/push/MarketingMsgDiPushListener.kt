/*
 * Receives marketing push payloads, turns each into a HomeMsg with Gson and hands it to
 * MsgRouter.dispatch. onReceive turns the JSONObject back into a string for parse, and only a
 * non-null result is dispatched, so null or malformed payloads are dropped.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.db.HomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class MarketingMsgDiPushListener: HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        data?.let {
            val msg = parse(it.toString())
            msg?.let {
                MsgRouter.dispatch(msg)
            }
        }
    }

    // 解析推送数据，并填入当前司机的 uid
    fun parse(dataObj: String?): HomeMsg? {
        var homeMsg : HomeMsg? = null
        // Only JsonSyntaxException is caught here; any other exception thrown by Gson leaves this
        // method uncaught.
        try {
            homeMsg = Gson().fromJson<HomeMsg>(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            LogService.getInstance().errorWithTag("HomeMsg", "Failed to parse data. ", e)
        }

        if(homeMsg != null) {
            // The uid is set after parsing, so any uid value read from the payload is replaced by
            // the current driver's.
            homeMsg.mUid = DriverInfoService.getInstance().getUid()
        }
        return homeMsg
    }

}
