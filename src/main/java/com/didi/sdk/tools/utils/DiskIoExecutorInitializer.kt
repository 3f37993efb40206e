/*
 * Each invoke builds a new single-thread pool, so disk tasks run one at a time in submission
 * order.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 磁盘IO执行器初始化器，单线程执行，队列容量1024。
 */
internal object DiskIoExecutorInitializer : () -> ThreadPoolExecutor {

    override fun invoke(): ThreadPoolExecutor = createDiskIoExecutor()

    private fun createDiskIoExecutor(): ThreadPoolExecutor {
        // Past 1024 queued tasks, new submissions go to DiskIoRejectionHandler.
        return ThreadPoolExecutor(
            1, 1/*SINGLE*/,
            0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(1024),
            DiskIoThreadFactory,
            DiskIoRejectionHandler
        )
    }

}
