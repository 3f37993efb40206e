package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.hundredtenkdqhapn_2

internal class Toggles {

    internal companion object {
        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

        internal fun shouldSwitchToMMKV(): Boolean {
            // A null toggle result counts as off, so without a remote value the factory keeps
            // using SharedPreferences.
            return hundredtenkdqhapn_2.hundredtenkdqhapn(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)?.hundredtensxhjztqzc() ?: false
        }

        internal fun shouldOptimizeSharedPreferences(): Boolean {
            return hundredtenkdqhapn_2.hundredtenkdqhapn(KFDRIVER_PREFERENCES_OPTIMIZATION, false)?.hundredtensxhjztqzc() ?: false
        }
    }


}
