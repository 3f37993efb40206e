/*
 * Single-method callback signalling that a task has completed, with no result.
 */
package com.sdk.poibase;

public interface TaskCallback {
    void onComplete();
}
