/*
 * Parses the RPC's string reply with the view model's Gson and passes the SignMarketingResponse to
 * the callback only when it is non-null with errNo 0.
 */
package com.didi.payment.sign.viewmodel

import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didichuxing.foundation.rpc.RpcService
import java.io.IOException

class RequestSignMarketingInfoCallback(private val viewModel: SignMarketingViewModel, private val callback: (SignMarketingResponse) -> Unit) : RpcService.Callback<String> {

    override fun onSuccess(result: String?) {
        try {
            val response = viewModel.gson.fromJson(result, SignMarketingResponse::class.java)
            if (response != null && response.errNo == 0) {
                callback.invoke(response)
            }
        } catch (e: Exception) {
            // Parse errors are printed and swallowed, so malformed JSON never reaches the
            // callback.
            e.printStackTrace()
        }
    }

    override fun onFailure(e: IOException?) {
    }
}
