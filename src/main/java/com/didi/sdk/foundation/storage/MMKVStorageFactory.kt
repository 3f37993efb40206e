/*
 * Creates named stores that always use MMKV, with no toggle check. init must run before create,
 * because it stores the application context that create passes on and initializes MMKV. Later init
 * calls do nothing.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class MMKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        return MmkvStorage(name, mContext)
    }

    companion object {

        @JvmStatic
        protected lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val rootPath = MMKV.initialize(appContext)
                SpiDeps.logWarning("MMKVStorageFactory mmkv init: $rootPath")
            }
        }
    }
}
