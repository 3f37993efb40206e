/*
 * Gets card JSON over HTTP: request turns a path and params into a GET URL under the configured
 * host and parses the body as a JSON object, and fetchCards uses it to pick the answered cards out
 * of one batch call.
 */
package com.didi.casper.core.business

import android.net.Uri
import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.hundredtenkdqhapn.casperDownload
import org.json.JSONObject

/**
 * Card JSON from the Casper host.
 */
object CACasperCardRepository {

    /**
     * Asks `<host>/casper/cards` for the cards by id; the answer is `{"cards": {id: card, ...}}`.
     * Ids the host doesn't answer are left out.
     */
    suspend fun fetchCards(ids: List<String>, commonParams: Map<String, Any?>): Result<Map<String, JSONObject>> {
        // An "ids" key in commonParams is replaced: ids ["a", "b"] are sent as the single query
        // value "a,b".
        val params = commonParams + ("ids" to ids.joinToString(","))
        return request("cards", params).mapCatching { body ->
            val cards = body.getJSONObject("cards")
            // The map follows the order of ids; a body without "cards" makes the Result a failure.
            ids.filter { cards.has(it) }.associateWith { cards.getJSONObject(it) }
        }
    }

    /** GET of `<host>/casper/<path>` with the params as query, handed to casperDownload. */
    internal suspend fun request(path: String, params: Map<String, Any?>): Result<JSONObject> {
        val uri = Uri.parse(CACasperSDKEngine.getCACasperConfig().host).buildUpon()
            .appendPath("casper").appendPath(path)
        params.forEach { (k, v) -> if (v != null) uri.appendQueryParameter(k, v.toString()) }
        val req = CARequest().also {
            it.url = uri.build().toString()
            it.params = params
        }
        return casperDownload(req).mapCatching { JSONObject(String(it.data ?: ByteArray(0))) }
    }
}
