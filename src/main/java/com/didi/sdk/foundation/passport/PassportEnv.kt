/*
 * Getters that look up the log and context services on every read, so nothing is held between
 * reads.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

/**
 * What the passport layer takes from the app: its log and its context.
 */
object PassportEnv {

    val logger: LogService
        get() = LogService.getInstance()

    val appProvider: ContextProviderService
        get() = ContextProviderService.getInstance()
}
