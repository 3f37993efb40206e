/*
 * Creates KVStorage instances backed by SharedPreferencesStorage, sharing one application Context
 * that init stores on its first call, which also initializes MMKV and logs its root path.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class PreferenceKVStorageFactory : KVStorageFactoryI {
    override fun create(name: String): KVStorage {
        // Calling this before init throws UninitializedPropertyAccessException, since mContext is
        // lateinit.
        return SharedPreferencesStorage(name, mContext)
    }

    companion object {
        @Volatile
        private var mInit = false

        @JvmStatic
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val rootPath = MMKV.initialize(appContext)
                SpiDeps.logWarning("PreferenceKVStorageFactory mmkv init: $rootPath")
            }
        }
    }
}
