/*
 * execute hands a block to the lazily built shared executor. runOnUiThread compares the main
 * handler's looper thread with the current thread, so a main-thread caller sees the block finish
 * before returning.
 */
package com.didi.sdk.tools.utils

/**
 * Runs blocks on the shared background executor or on the main thread.
 */
object ThreadUtils {

    private val mainHandler by lazy(MainHandlerInitializer)
    private val executor by lazy(ExecutorInitializer)

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(FunctionRunnable(block))
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (mainHandler.looper.thread == Thread.currentThread()) {
            block()
        } else {
            mainHandler.post(FunctionRunnable(block))
        }
    }
}
