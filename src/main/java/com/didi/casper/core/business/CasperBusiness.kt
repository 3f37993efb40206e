/*
 * Fetches the preview cards, parses each one into a CACasperCardModel and suspends until
 * CACasperPreviewManager has downloaded them, all inside one runCatching.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.handler.CACasperSDKEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Parameters of a preview request, sent as query besides the common ones. */
class CACasperPreviewRequestModel {
    /**
     * Mutable so the caller's block can fill it before the request is built.
     */
    val params: MutableMap<String, Any?> = mutableMapOf()
}

object CasperBusiness {

    /**
     * Asks `<host>/casper/preview` for the preview cards (`{"cards": [card, ...]}`) and
     * pre-downloads their bundles. A failure is only logged.
     */
    suspend fun requestPreview(block: () -> CACasperPreviewRequestModel) {
        runCatching {
            // On a shared key the caller's params win over the extensions.
            val params = CACasperSDKEngine.getCACasperConfig().extensions + block().params
            val list = CACasperCardRepository.request("preview", params).getOrThrow().getJSONArray("cards")
            val cards = (0 until list.length()).map { CACasperCardModel.fromJson(list.getJSONObject(it)) }
            // Hands the current continuation to downloadCards, which either returns its result at
            // once or returns COROUTINE_SUSPENDED and resumes the continuation later.
            suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                CACasperPreviewManager().downloadCards(cards, it as Continuation<Any?>)
            }
        }.onFailure {
            CasperLog.log(it)
        }
    }
}
