// Stand-in for the Casper SDK's card model: a card's ids, bundle url, render engine and JSON.
package com.didi.casper.core.business.model

import android.view.View
import org.json.JSONObject

class CACasperCardModel(
    val id: String?,
    val cardId: String? = id,
    val url: String? = null,
    val engine: String? = null,
    val data: JSONObject? = null,
) {
    var view: View? = null
    var isShow: Boolean? = null

    /** Download parameters of the card's bundle. */
    val params: Map<String, Any?> = mapOf("url" to url)

    fun needsDownload(): Boolean = !url.isNullOrBlank()

    fun toMonitorParams(): Map<String, Any> = mapOf("card_id" to (cardId ?: ""), "engine" to (engine ?: ""))

    companion object {
        fun fromJson(json: JSONObject): CACasperCardModel {
            val id = json.optString("id")
            return CACasperCardModel(
                id,
                json.optString("cardId", id),
                json.optString("url").ifEmpty { null },
                json.optString("engine"),
                json,
            )
        }
    }
}
