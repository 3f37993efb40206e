/*
 * Abstracts how a named KVStorage is created, so callers can use a backend-specific factory.
 */
package com.didi.sdk.foundation.storage

interface KVStorageFactoryI {
    fun create(name: String): KVStorage
}
