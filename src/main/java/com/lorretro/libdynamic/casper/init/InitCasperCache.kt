/*
 * Suspends while CasperCache loads its cache, for Casper setup run inside a coroutine.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.loader.cache.CasperCache

internal suspend fun initCasperCache() {
    CasperCache.loadCache()
}
