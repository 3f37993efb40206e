/*
 * Applies a card's setNavigationBarBackgroundColor command to the fragment's navigation bar; the
 * callback is never answered.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentSetNavigationBarBackgroundColorBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // A missing or non-string backgroundColor is passed on as null.
        val backgroundColor = data?.get("backgroundColor") as? String
        // Nothing happens before onCreateView has created navigationView.
        fragment.navigationView?.setNavigationBarBackgroundColor(backgroundColor)
    }
}
