package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CALoader
import com.didi.casper.core.loader.cache.CACache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DownloadCardsCoroutine(
    continuation: Continuation<*>,
    val cards: List<CACasperCardModel>,
) {

    // Downloads every card that needs it and is not cached yet, once per url, in parallel.
    suspend fun CoroutineScope.invoke() =
        cards.asSequence()
            .filter { it.needsDownload() && !CACache.contains(it.id ?: "") }
            .distinctBy { it.url }
            .map {
                // Each download starts on IO at once; awaitAll throws if any of them fails.
                async(Dispatchers.IO) {
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    // Copies into a new map so the card's own params are never changed.
                    params.putAll(it.params)
                    // Set after putAll, so it overrides any download_source the card already
                    // carries.
                    params["download_source"] = CADownloadSource.PreLoad.value
                    CALoader.download(it.id, params)
                }
            }
            .toList()
            .awaitAll()
}
