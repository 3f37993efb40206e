/*
 * Function object returning KVStorageService.getInstance() whenever it is invoked, with no
 * caching.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.KVStorageService

object KvStorageSupplier : () -> KVStorageService {
    override fun invoke() = KVStorageService.getInstance()
}
