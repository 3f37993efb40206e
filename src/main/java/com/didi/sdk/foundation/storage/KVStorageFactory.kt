/*
 * Creates named key-value stores and picks an MMKV-backed or a SharedPreferences-backed
 * implementation each time from a remote toggle. The companion's init must run before create,
 * because it sets the shared application context and initializes MMKV. Calling create first fails
 * on the uninitialized lateinit context.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

open class KVStorageFactory : KVStorageFactoryI {

    companion object {
        private lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Context) {
            if (!mInit) {
                Log.e("jdoe", "KVStorageFactory init")
                mInit = true
                // Keeps the application context rather than the one passed in, so the stored
                // reference outlives any shorter-lived context.
                mContext = appContext.applicationContext
                val rootPath = MMKV.initialize(mContext)
                SpiDeps.logWarning("KVStorageFactory mmkv init: $rootPath")
            }
        }
    }

    // The remote toggle decides between the MMKV and the SharedPreferences backend
    override fun create(name: String): KVStorage {
        // The toggle is read on every create, so stores made at different times can get different
        // backends.
        return if (Toggles.shouldSwitchToMMKV()) {
            val storage = MmkvStorage(name, mContext)
            Log.e("jdoe", "KVStorageFactory create MmkvStorage: $name")
            storage
        } else {
            val storage = SharedPreferencesStorage(name, mContext)
            Log.e("jdoe", "KVStorageFactory create SharedPreferencesStorage: $name")
            storage
        }
    }
}
