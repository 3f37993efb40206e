package com.didi.sdk.business.broadorder;

/**
 * The broadcast-order engine.
 */
public final class BroadOrderManager {

    /** Local-broadcast action sent when a broadcast order arrives. */
    public static final String ACTION_BROAD_ORDER = "com.didi.sdk.business.broadorder.ACTION_BROAD_ORDER";

    private static final class Holder {
        static final BroadOrderManager INSTANCE = new BroadOrderManager();
    }

    public static BroadOrderManager getInstance() {
        return Holder.INSTANCE;
    }

    private BroadOrderManager() {
    }
}
