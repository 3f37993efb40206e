/*
 * Names each new thread scheduled-1, scheduled-2 and so on; the counter is atomic, so concurrent
 * calls never share a number.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of the scheduled executor.
 */
internal object ScheduledThreadFactory : ThreadFactory {

    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "scheduled-${count.incrementAndGet()}")
}
