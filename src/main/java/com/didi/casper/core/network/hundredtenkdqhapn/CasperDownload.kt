/*
 * CACasperCardRepository.request sends its calls through here; the fallback runs on an IO thread,
 * while a registered handler is called without a context switch.
 */
package com.didi.casper.core.network.hundredtenkdqhapn

import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a Casper request through the app's CACasperHttpHandlerProtocol handler when one is
 * registered, otherwise as a GET of req.url. A response outside 2xx is a failure.
 */
internal suspend fun casperDownload(req: CARequest): Result<CAResponse> {
    // A registered handler of another type counts as none.
    val handler = CACasperSDKEngine.handlerForProtocol(CACasperHttpHandlerProtocol::class.java)
            as? CACasperHttpHandlerProtocol
    val result = handler?.download(req) ?: withContext(Dispatchers.IO) { casperDownloadJS(req.url ?: "") }
    return result.mapCatching {
        // A 404 becomes a failure whose message holds "http 404" and the URL.
        check(it.code in 200..299) { "http ${it.code} ${req.url}" }
        it
    }
}
