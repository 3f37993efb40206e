package com.didi.sdk.foundation.push

/**
 * Hosts of the push services; NetManager.resolveHost places them in the current environment.
 */
object PushEnvConfig {

    /** The message gateway, which push arrivals are reported to. */
    @JvmStatic
    fun getApiHost(): String = "msggate.driverplatform.example"
}
