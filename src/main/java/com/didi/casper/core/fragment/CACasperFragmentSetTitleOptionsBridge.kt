/*
 * Sets the navigation bar title from a card's setTitleOptions command; of the options only the
 * "title" string is used.
 */
package com.didi.casper.core.fragment

import com.didi.casper.core.base.protocol.CAResponseCallback

class CACasperFragmentSetTitleOptionsBridge(
    private val fragment: CACasperFragment,
) : (Map<String, Any?>?, CAResponseCallback?) -> Unit {
    override fun invoke(data: Map<String, Any?>?, callback: CAResponseCallback?) {
        // The whole data map, possibly null, is passed on as the title options.
        fragment.navigationView?.setTitleOptions(data)
    }
}
