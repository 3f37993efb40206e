/*
 * Delays a runnable by delayMillis on the handler that MainHandlerInitializer builds on first use.
 */
package com.didi.sdk.tools.utils

/**
 * Posts runnables to the main thread.
 */
object HandlerUtils {

    private val mainHandler by lazy(MainHandlerInitializer)

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }
}
