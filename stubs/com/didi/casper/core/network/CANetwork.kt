// Stand-in for the Casper SDK's network types: request, response, downloaded file and the okhttp
// conversions.
package com.didi.casper.core.network

import okhttp3.Request
import okhttp3.Response

class CARequest {
    var url: String? = null
    var params: Map<String, Any?> = emptyMap()
}

class CAResponse {
    var code: Int = 200
    var data: ByteArray? = null
}

class DownloadResponse(val filePath: String)

fun toRequest(req: CARequest): Request = Request.Builder().url(req.url ?: "").get().build()

fun Response.toCAResponse(): CAResponse = use { response ->
    CAResponse().also {
        it.code = response.code()
        it.data = response.body()?.bytes()
    }
}
