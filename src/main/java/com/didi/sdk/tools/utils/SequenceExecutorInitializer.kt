/*
 * Each invoke builds a new single-thread executor with an unbounded queue, so tasks run strictly
 * in submission order.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 顺序执行器初始化器单线程执行，保证顺序执行
 */
internal object SequenceExecutorInitializer : () -> ExecutorService {

    override fun invoke(): ExecutorService = createSequenceExecutor()

    private fun createSequenceExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor(SequenceThreadFactory)
    }

}
