/*
 * Keeps no state of its own. The isOnline property reads and writes OnlineStateService, and
 * setOnline chooses between that setter and a full state reset.
 */
package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider

/**
 * The car's online state: the driver's online flag that OnlineStateService keeps.
 */
class CarStatus private constructor() {

    var isOnline: Boolean
        get() = OnlineStateService.getInstance().isOnline
        set(value) = OnlineStateService.getInstance().setOnline(value)

    /**
     * Sets the state for the given reason; with [notify], going offline is also told to the
     * online-state listeners.
     */
    fun setOnline(online: Boolean, type: Int, reason: Int, notify: Boolean, flag1: Boolean, flag2: Boolean) {
        LogService.getInstance().info("CarStatus", "setOnline $online type $type reason $reason $notify $flag1 $flag2")
        // Only notify together with offline resets to the default service state. For example,
        // online true with notify true just sets isOnline to true. type, reason, flag1 and flag2
        // are only logged.
        if (notify && !online) {
            OnlineStateService.getInstance().setState(OnlineStateServiceProvider.ServiceState.defaultState())
        } else {
            isOnline = online
        }
    }

    companion object {
        private val INSTANCE = CarStatus()

        @JvmStatic
        fun getInstance(): CarStatus = INSTANCE
    }
}
