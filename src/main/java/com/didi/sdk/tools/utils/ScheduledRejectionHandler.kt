/*
 * Logs and discards a rejected task without running it, so the submitting call does not throw
 * RejectedExecutionException.
 */
package com.didi.sdk.tools.utils

import android.util.Log
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * The scheduled executor turns tasks away only once it is shut down: they are dropped.
 */
internal object ScheduledRejectionHandler : RejectedExecutionHandler {

    override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
        Log.w("ThreadUtils", "scheduled executor shut down, task dropped")
    }
}
