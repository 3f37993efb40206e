/*
 * Routes network requests from dynamic framework code to delegates supplied by the host, held in
 * two settable fields of a singleton. Callers inside the module use casperRequest or
 * hummerRequest, which pass every argument unchanged to casperNet or hummerNet. The host must
 * assign these delegates before any request, because an unset delegate makes the request return
 * null or do nothing.
 */
package com.lorretro.libdynamic.net

import com.didi.hummer.adapter.http.HttpCallback
import com.didi.hummer.adapter.http.IHttpAdapter
import com.didichuxing.foundation.net.MimeType
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import java.lang.reflect.Type

/**
 * 网络层代理：
 * 业务代码请通过该类中转网络请求
 *
 * casperNet：动态化框架内部基于该代理类进行网络请求
 */
object DynamicNet {

    /**
     * Read on each casperRequest call, so replacing it redirects later requests; while it is null,
     * casperRequest returns null.
     */
    var casperNet: CasperHttpDelegate? = null

    var hummerNet: HummerHttpDelegate? = null

    internal fun casperRequest(
        url: String,
        method: HttpMethod = HttpMethod.GET,
        queryParams: Map<String, Any?>? = null,
        params: Map<String, Any?>? = null,
        headers: Map<String, Any?>? = null,
        mimeType: MimeType? = null,
    ): HttpRpcResponse? {
        return casperNet?.casperRequest(
            url,
            method,
            queryParams,
            params,
            headers,
            mimeType
        )
    }

    internal fun <T> hummerRequest(
        url: String?,
        method: String?,
        timeout: Int,
        headers: Map<String?, Any?>?,
        params: Map<String?, Any?>?,
        callback: HttpCallback<T>?,
        type: Type?
    ) {
        // When hummerNet is null the call is skipped and the callback is never invoked.
        hummerNet?.request(url, method, timeout, headers, params, callback, type)
    }

    interface CasperHttpDelegate {
        fun casperRequest(
            url: String,
            method: HttpMethod = HttpMethod.GET,
            queryParams: Map<String, Any?>? = null,
            params: Map<String, Any?>? = null,
            headers: Map<String, Any?>? = null,
            mimeType: MimeType? = null,
        ): HttpRpcResponse
    }

    interface HummerHttpDelegate : IHttpAdapter {
        //如果需要根据url进行定制化拦截或重定向，需要重写下面方法
        override fun onUrlIntercept(orgUrl: String?): String? {
            return null
        }
        /**
         * The default body is empty, so an implementation that does not override request sends
         * nothing and never calls back.
         */
        override fun <T> request(
            url: String?,
            method: String?,
            timeout: Int,
            headers: Map<String?, Any?>?,
            params: Map<String?, Any?>?,
            callback: HttpCallback<T>?,
            type: Type?
        ) {

        }
    }
}
