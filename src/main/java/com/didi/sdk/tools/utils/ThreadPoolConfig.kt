/*
 * On 4 processors, cpuCount() gives 4 and maxThreads() gives 9.
 */
package com.didi.sdk.tools.utils

/**
 * Sizes of the thread pools.
 */
internal object ThreadPoolConfig {

    fun cpuCount(): Int = Runtime.getRuntime().availableProcessors()

    /** Above the executor's cpuCount() + 1 core threads. */
    fun maxThreads(): Int = 2 * cpuCount() + 1
}
