/*
 * Declares a cache that maps string keys to string values, with lookup, saving, removal, counting
 * and clearing, plus a CACasperCacheConfig that can be set and read back.
 */
package com.didi.casper.core.loader.hundredtenkdqhapn

import com.didi.casper.core.config.CACasperCacheConfig

interface MemoryCache {

    fun get(key: String): String?

    fun save(key: String, value: String)

    fun size(): Int

    fun clear()

    fun remove(key: String)

    fun setConfig(config: CACasperCacheConfig)
    fun getConfig(): CACasperCacheConfig
}
