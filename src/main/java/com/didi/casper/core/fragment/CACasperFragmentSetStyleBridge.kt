/*
 * Passes a card's setStyle command to the business BridgeHandler; with no handler set it does
 * nothing, and the callback is never answered.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentSetStyleBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // A missing or non-string style is passed to setStyle as null.
        val style = data?.get("style") as? String
        fragment.bridgeHandler?.setStyle(style)
    }
}
