/*
 * Passes a card's "call" command to the business BridgeHandler unchanged, so what it does and
 * whether it answers is up to that handler.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentHandleCallBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // Does nothing when bridgeHandler is null, so the callback then gets no response.
        fragment.bridgeHandler?.handleCall(data, callback)
    }
}
