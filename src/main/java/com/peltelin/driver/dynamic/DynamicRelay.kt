/*
 * Connects two interfaces of the dynamic-content library to the app. casperRequest adds the query
 * to the url, sends a JSON body for calls other than GET, and reads the reply as text. The four
 * log calls forward to the LogService singleton. Each request opens its own connection and closes
 * it before the call returns.
 */
package com.peltelin.driver.dynamic

import android.net.Uri
import com.didi.sdk.business.api.LogService
import com.didichuxing.foundation.net.MimeType
import com.didichuxing.foundation.net.http.HttpMethod
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.net.DynamicNet
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Carries the dynamic engines' HTTP requests over HttpURLConnection and their logs to LogService.
 * A request that fails locally gives status -1 and the error text.
 */
class DynamicRelay : DynamicNet.CasperHttpDelegate, DynamicLogger.LogDelegate {

    override fun casperRequest(
        url: String,
        method: HttpMethod,
        queryParams: Map<String, Any?>?,
        params: Map<String, Any?>?,
        headers: Map<String, Any?>?,
        mimeType: MimeType?,
    ): HttpRpcResponse {
        val uri = Uri.parse(url).buildUpon()
        queryParams?.forEach { (key, value) -> uri.appendQueryParameter(key, value?.toString()) }
        val connection = URL(uri.build().toString()).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = method.name
            // Headers are set before any body is written, because HttpURLConnection refuses new
            // request properties once the connection is open.
            headers?.forEach { (key, value) -> connection.setRequestProperty(key, value?.toString()) }
            // A GET never sends a body, even when params are given. Other methods send params as
            // one JSON object, and its Content-Type replaces any that the headers carried.
            if (params != null && method != HttpMethod.GET) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(JSONObject(params).toString().toByteArray()) }
            }
            val status = connection.responseCode
            // Statuses of 400 and up are read from errorStream, which can be null. For example, a
            // 404 with no body gives HttpRpcResponse(404, null).
            val stream = if (status < 400) connection.inputStream else connection.errorStream
            HttpRpcResponse(status, stream?.bufferedReader()?.use { it.readText() })
        } catch (e: IOException) {
            // Any IOException from setting the verb, connecting, writing or reading gives status
            // -1, with the exception text as the body.
            HttpRpcResponse(-1, e.toString())
        } finally {
            connection.disconnect()
        }
    }

    override fun info(tag: String?, msg: String?, tr: Throwable?) {
        LogService.getInstance().info(tag, msg)
    }

    override fun debug(tag: String?, msg: String?, tr: Throwable?) {
        LogService.getInstance().d(tag, msg)
    }

    override fun warning(tag: String?, msg: String?, tr: Throwable?) {
        LogService.getInstance().warn("$tag $msg", tr)
    }

    override fun error(tag: String?, msg: String?, tr: Throwable?) {
        LogService.getInstance().errorWithTag(tag, msg, tr)
    }
}
