/*
 * Sends a card's "callback" command data to the fragment's PageContext; nothing happens while
 * pageContext or its callback is null.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentPageCallbackBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // Hands the data to the page context callback; the bridge callback is never answered.
        fragment.pageContext?.callback?.invoke(data)
    }
}
