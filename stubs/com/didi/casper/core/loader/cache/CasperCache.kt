// Stand-in for the Casper SDK's disk cache: one folder per card under files/casper.
package com.didi.casper.core.loader.cache

import com.didi.casper.core.base.util.ContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object CasperCache {
    private fun root() = File(ContextHolder.getContext().filesDir, "casper")

    fun dir(id: String): File = File(root(), id)

    /** Puts the .js file of every card folder on disk into CACache. */
    suspend fun loadCache() = withContext(Dispatchers.IO) {
        root().listFiles()?.forEach { card ->
            card.listFiles()?.firstOrNull { it.name.endsWith(".js") }?.let { CACache.put(card.name, it) }
        }
    }
}
