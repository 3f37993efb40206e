/*
 * Each invoke builds a new general-purpose pool sized from ThreadPoolConfig.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 通用执行器初始化器
 */
internal object ExecutorInitializer : () -> ThreadPoolExecutor {

    override fun invoke(): ThreadPoolExecutor = createExecutor()

    private fun createExecutor(): ThreadPoolExecutor {
        // Threads beyond cpuCount()+1 start only after 128 tasks are queued, and they exit after
        // one idle second; a maxThreads() below that core count makes this constructor throw.
        return ThreadPoolExecutor(
            ThreadPoolConfig.cpuCount() + 1/*CORE*/,
            ThreadPoolConfig.maxThreads(),
            1L, TimeUnit.SECONDS,
            LinkedBlockingQueue(128),
            ExecutorThreadFactory,
            ExecutorRejectionHandler
        )
    }

}
