/*
 * Rejection policy for the disk executor: logs the calling thread's name, then runs the task on
 * that thread, slowing the caller; after shutdown the task is dropped once logged.
 */
package com.didi.sdk.tools.utils

import android.util.Log
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * A write that the full disk executor turns away runs on the caller's thread, unless the executor
 * is shut down.
 */
internal object DiskIoRejectionHandler : RejectedExecutionHandler {

    override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
        Log.w("ThreadUtils", "disk io queue full, running on " + Thread.currentThread().name)
        if (!executor.isShutdown) {
            runnable.run()
        }
    }
}
