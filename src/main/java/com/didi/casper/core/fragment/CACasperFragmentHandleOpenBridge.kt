/*
 * Passes a card's "open" command, data and callback unchanged, to the business BridgeHandler,
 * which decides how it is answered.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentHandleOpenBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // Open calls go to handleOpen; a null bridgeHandler leaves the callback unanswered.
        fragment.bridgeHandler?.handleOpen(data, callback)
    }
}
