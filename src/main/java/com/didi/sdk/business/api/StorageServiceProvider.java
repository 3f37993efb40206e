/*
 * The nested Storage has one method, which writes a boolean value under a string key.
 */
package com.didi.sdk.business.api;

/**
 * Key-value storage contract.
 */
public interface StorageServiceProvider {

    interface Storage {

        void putBoolean(String key, boolean value);
    }
}
