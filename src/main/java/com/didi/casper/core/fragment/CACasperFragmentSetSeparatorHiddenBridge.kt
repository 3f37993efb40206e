/*
 * Shows or hides the navigation bar's separator line for a card's setSeparatorHidden command;
 * nothing happens before navigationView exists.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentSetSeparatorHiddenBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // A missing or non-Boolean hidden value counts as false and is passed on.
        val hidden = data?.get("hidden") as? Boolean ?: false
        fragment.navigationView?.setSeparatorSingleLineHidden(hidden)
    }
}
