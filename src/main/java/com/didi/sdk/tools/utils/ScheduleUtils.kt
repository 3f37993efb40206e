/*
 * One daemon thread, built on first use, runs every periodic task, so it does not keep the process
 * alive. scheduleAtFixedRate keeps start times on the period grid. Because tasks share the thread,
 * one slow task delays the others.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Periodic tasks on a shared background scheduler thread.
 */
object ScheduleUtils {

    private val scheduler by lazy {
        ScheduledThreadPoolExecutor(1) { runnable -> Thread(runnable, "schedule").apply { isDaemon = true } }
    }

    /** Runs task after initialDelayMs and then every periodMs until the future is cancelled. */
    @JvmStatic
    fun schedule(task: () -> Unit, initialDelayMs: Long, periodMs: Long): ScheduledFuture<*> =
        scheduler.scheduleAtFixedRate(FunctionRunnable(task), initialDelayMs, periodMs, TimeUnit.MILLISECONDS)
}
