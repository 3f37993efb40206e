/*
 * Passes the grey-style request result into the given storage: each Callback outcome writes true
 * or false through setGreyStyle, the flag GreyStyleManager.init reads.
 */
package com.didi.sdk.tools.widgets.graystyle

import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

internal class GreyStyleInitCallback(private val storeCallback: GreyStyleFlagStorage) :
    GreyStyleFlagRequest.Callback {
    override fun onNeedApplyGreyStyle() {
        storeCallback.setGreyStyle(true)
    }

    override fun onNoNeedApplyGreyStyle() {
        storeCallback.setGreyStyle(false)
    }
}
