/*
 * Holds one MapService, created by the nested holder class the first time getInstance is called;
 * the private constructor allows no other instance.
 */
package com.didi.sdk.business.api;

/**
 * Map facade: nothing in the app asks it for more than the instance.
 */
public final class MapService {

    private static final class Holder {
        static final MapService INSTANCE = new MapService();
    }

    public static MapService getInstance() {
        return Holder.INSTANCE;
    }

    private MapService() {
    }
}
