// Stand-in for the Casper SDK's bundle cache: the .js file of each loaded card, by card id.
package com.didi.casper.core.loader.cache

import java.io.File
import java.util.concurrent.ConcurrentHashMap

object CACache {
    private val files = ConcurrentHashMap<String, File>()

    fun contains(key: String): Boolean = files.containsKey(key)

    fun get(key: String): File? = files[key]

    fun put(key: String, file: File) {
        files[key] = file
    }
}
