/*
 * Passes a card's "query" command, data and callback unchanged, to the business BridgeHandler,
 * which decides how it is answered.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentHandleQueryBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // Query calls go to handleQuery; a null bridgeHandler leaves the callback unanswered.
        fragment.bridgeHandler?.handleQuery(data, callback)
    }
}
