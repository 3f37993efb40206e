/*
 * Downloads a URL synchronously through a shared OkHttp client and converts the reply to a
 * CAResponse inside a Result. The start, the failure and the completion of each download are
 * logged.
 */
package com.didi.casper.core.network.hundredtenkdqhapn

import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.toCAResponse
import com.didi.casper.core.network.toRequest
import okhttp3.OkHttpClient

/**
 * A single client instance is shared by every call, so its connection and thread pools are reused.
 */
val caCasperOkHttpClient: OkHttpClient = OkHttpClient()

/**
 * 下载并转换为 CAResponse
 */
fun casperDownloadJS(url: String) : Result<CAResponse> {
    return kotlin.runCatching {
        CasperLog.log("casperDownloadJS::download:: 开始下载 url: $url")
        val request = toRequest(CARequest().also { it.url = url })
        // execute() blocks the calling thread. Any exception thrown while building, sending or
        // converting the request becomes a failed Result instead of propagating.
        caCasperOkHttpClient.newCall(request).execute().toCAResponse()
    }.onFailure {
        CasperLog.log("casperDownloadJS::download:: 下载失败 url: $url")
    }.onSuccess {
        CasperLog.log("casperDownloadJS::download:: 完成下载 url: $url")
    }
}
