/*
 * Wraps a no-argument lambda so it can run wherever a Runnable is expected.
 */
package com.didi.sdk.tools.utils

class FunctionRunnable(
    private val function: () -> Unit
): Runnable {
    override fun run() {
        function()
    }
}
