/*
 * Fetches a named server config by building a request on a background thread and handing it to the
 * shared NetEngine, with the result delivered to the optional callback on a worker thread.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

class BizServerConfigBiz {

    companion object {
        private const val DEFAULT_CONFIG_VERSION = "0.1"
        private const val APP_TYPE_ANDROID = 1
        private const val APP_TYPE_IOS = 2

        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * JvmOverloads lets Java callers omit the callback, in which case null is passed on to
         * send.
         */
        @JvmOverloads
        fun doGetConfig(apiName: String, callback: NetRequestCallback<String>? = null) {
            ThreadUtils.execute {
                NetEngine.getInstance().send(NetRequest.Builder()
                        .setApiName(apiName)
                        .addParam("version", DEFAULT_CONFIG_VERSION)
                        .addParam("apptype", APP_TYPE_ANDROID)
                        .addParam("ostype", 2)
                        .addParam("phone", DriverInfoService.getInstance().phone)
                        .setThreadType(CALLBACK_THREAD_TYPE)
                        .build(), callback)
            }
        }
    }
}
