/*
 * Sends the driver's two actions on the order in service through NetEngine, each with an anonymous
 * callback that sorts the reply. cancelOrder funnels every failure through one onReceiveError, so
 * the toast and the caller's error callback happen in a single place. Success broadcasts the
 * cancel and then notifies the caller. finishOrder does no UI itself. It reports the outcome only
 * through the required ITripEndCallback, treating a reply as success only when it carries errno 0
 * and data.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.serving.hundredtenkdqhapn.OrderConstants
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.serving.model.NOrderFinishResponse
import com.peltelin.driver.util.ToastUtils

/**
 * The driver's requests on the order in service.
 */
object ServingUtil {

    /**
     * Asks the server to cancel the order. On success the cancel is broadcast with the oid; a
     * failure is shown to the driver. The callback, when given, gets the outcome too.
     */
    @JvmStatic
    fun cancelOrder(oid: String, reason: String?, callback: NetRequestCallback<BaseNetResponse>?) {
        // The reason is added even when null.
        val request = NetRequest.Builder().path("order/cancel").param("oid", oid).param("reason", reason).build()
        NetEngine.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, data: BaseNetResponse?) {
                // A reply that arrives but is null or has a non-zero errno is handled exactly like
                // a transport error.
                if (data == null || data.errno != 0) {
                    // A null reply becomes a new BaseNetResponse, so the error path always gets a
                    // non-null value.
                    onReceiveError(id, data ?: BaseNetResponse())
                    return
                }
                // The cancel broadcast is sent before the caller's callback is invoked.
                BroadcastUtils.sendBroadcast(OrderConstants.Constants.Actions.ACTION_CANCELED_BY_DRIVER) {
                    it.putExtra(OrderConstants.Constants.ParamKeys.ORDER_ID, oid)
                }
                callback?.onReceiveResponse(id, data)
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse) {
                // The error toast is shown for every failure, whether or not a callback was
                // passed.
                ToastUtils.showError(error.errmsg)
                callback?.onReceiveError(id, error)
            }
        })
    }

    /** Asks the server to end the order's trip: errno 0 with data ends it, anything else fails. */
    @JvmStatic
    fun finishOrder(oid: String, callback: IOrderServingCallbacks.ITripEndCallback) {
        val request = NetRequest.Builder().path("order/finish").param("oid", oid).build()
        NetEngine.getInstance().send(request, object : NetRequestCallback<NOrderFinishResponse> {
            override fun onReceiveResponse(id: String?, data: NOrderFinishResponse?) {
                // errno 0 with null data still counts as a failure.
                if (data != null && data.errno == 0 && data.data != null) {
                    callback.onTravelEnd(data)
                } else {
                    // A null reply is reported as a failure with a new BaseNetResponse.
                    callback.onOrderEndFail(data ?: BaseNetResponse())
                }
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse) {
                callback.onOrderEndFail(error)
            }
        })
    }
}
