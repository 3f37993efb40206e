package com.sdk.poibase;

/**
 * The POI client that MapServiceFactory creates.
 */
public interface MapRpcClient {
}
