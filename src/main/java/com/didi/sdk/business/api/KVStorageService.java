/*
 * A lazily created single instance with no state or methods of its own; getInstance always returns
 * that same object.
 */
package com.didi.sdk.business.api;

/**
 * Facade of the key-value storage.
 */
public final class KVStorageService {

    private static final class Holder {
        static final KVStorageService INSTANCE = new KVStorageService();
    }

    public static KVStorageService getInstance() {
        return Holder.INSTANCE;
    }

    private KVStorageService() {
    }
}
