package com.didi.sdk.business.api;

/**
 * Key-value storage contract.
 */
public interface KVStorageServiceProvider {

    /** One named key-value store. */
    interface Storage {
    }
}
