/*
 * Handles realtime fee pushes for an order. It drops any message without an order id, and it saves
 * the plutus data to OrderCache before it parses the fee. The total fee falls back to "0" when it
 * is empty, is converted to a double, and the resulting ChargeMsg goes to ChargeMsgCache. Any
 * exception is logged and stops processing.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtil
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {
    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val charge = ChargeMsg()
        try {
            charge.orderId = Wire.get(msg.oid, "")
            if (StringUtil.isEmpty(charge.orderId)) {
                return
            }
            charge.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)
            val plutus = Wire.get(msg.plutus_data, "")
            OrderCache.getInstance().savePlutusData(charge.orderId, plutus)
            var total = Wire.get(msg.total_fee, "")
            if (StringUtil.isEmpty(total)) total = "0"
            charge.totalFee = total
            LogService.getInstance()
                .info("ChargeMsgDiPushListener ->  getFee >>tottal= ${charge.totalFee} , OrderID=  ${charge.orderId}")
            // A non-numeric fee throws here and skips the cache put, but the plutus data has
            // already been saved.
            charge.fee = total.toDouble()
            ChargeMsgCache.put(charge)
        } catch (e: Exception) {
            LogService.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
