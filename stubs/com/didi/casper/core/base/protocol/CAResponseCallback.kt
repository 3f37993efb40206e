// Stand-in for the Casper SDK's bridge reply: a card command answers its caller through it.
package com.didi.casper.core.base.protocol

fun interface CAResponseCallback {
    fun respond(data: Map<String, Any?>?)
}
