/*
 * Each invoke builds a new scheduling pool whose core size comes from maxThreads().
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * 定时调度执行器初始化器
 */
internal object ScheduledExecutorInitializer : () -> ScheduledThreadPoolExecutor {

    override fun invoke(): ScheduledThreadPoolExecutor = createScheduledExecutor()

    private fun createScheduledExecutor(): ScheduledThreadPoolExecutor {
        // Its delay queue is unbounded, so ScheduledRejectionHandler sees tasks only after
        // shutdown.
        return ScheduledThreadPoolExecutor(
            ThreadPoolConfig.maxThreads(),
            ScheduledThreadFactory,
            ScheduledRejectionHandler
        )
    }

}
