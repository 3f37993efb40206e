// Stand-in for the Casper SDK's context holder: the application context of the SDK's config.
package com.didi.casper.core.base.util

import android.content.Context
import com.didi.casper.core.handler.CACasperSDKEngine

object ContextHolder {
    fun getContext(): Context = CACasperSDKEngine.getCACasperConfig().context
}
