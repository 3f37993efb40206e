/*
 * Each invoke returns a new Handler whose posted work runs on the main thread's looper.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

internal object MainHandlerInitializer : () -> Handler {

    override fun invoke(): Handler = createMainHandler()

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

}
