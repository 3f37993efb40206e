// Stand-in for the Casper SDK's bundle loader: downloads a card's bundle and keeps its .js file.
package com.didi.casper.core.loader

import com.didi.casper.core.loader.cache.CACache
import com.didi.casper.core.loader.cache.CasperCache
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.hundredtenkdqhapn.casperDownload
import com.didi.casper.core.util.convertToJSFile

object CALoader {
    /** Downloads params["url"] into the card's cache folder and gives the .js file. */
    suspend fun download(id: String?, params: Map<String, Any?>): Any? {
        val req = CARequest().also {
            it.url = params["url"] as? String
            it.params = params
        }
        val bytes = casperDownload(req).getOrThrow().data
        require(bytes != null && bytes.isNotEmpty()) { "empty bundle ${req.url}" }
        val file = bytes.convertToJSFile(CasperCache.dir(id ?: "").path)
            ?: error("no js in bundle ${req.url}")
        CACache.put(id ?: "", file)
        return file
    }
}
