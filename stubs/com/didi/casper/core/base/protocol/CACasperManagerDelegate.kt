// Stand-in for the Casper SDK's page delegate: a render engine sends a card's page commands
// through it by name.
package com.didi.casper.core.base.protocol

fun interface CACasperManagerDelegate {
    fun callBridge(name: String, data: Map<String, Any?>?, callback: CAResponseCallback?)
}
