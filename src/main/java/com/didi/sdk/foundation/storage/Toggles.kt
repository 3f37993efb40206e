/*
 * Reads remote Apollo toggles that steer storage behaviour and treats a missing toggle as off.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.Apollo

internal class Toggles {

    internal companion object {
        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

        internal fun shouldSwitchToMMKV(): Boolean {
            // A null toggle falls through the elvis to false, so MMKV stays off unless the toggle
            // explicitly allows it.
            return Apollo.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)?.allow() ?: false
        }

        internal fun shouldOptimizeSharedPreferences(): Boolean {
            return Apollo.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)?.allow() ?: false
        }
    }


}
