/*
 * init may be called again: each call replaces the stored config and overwrites
 * DynamicBridge.delegate, with null when the new config has no bridge delegate.
 */
package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge

/**
 * Keeps the app's configuration of the dynamic engines and hands its bridge delegate to
 * DynamicBridge.
 */
object DynamicManager {

    var config: DynamicConfig? = null
        private set

    fun init(config: DynamicConfig) {
        this.config = config
        DynamicBridge.delegate = config.bridgeDelegate
    }
}
