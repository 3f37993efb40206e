/*
 * A mutable holder that BroadOrderManager fills for each order; reset returns every field to null
 * or 0.
 */
package com.didi.sdk.business.broadorder;

/**
 * The order that is being broadcast: its JSON as pulled, the pull type it is parsed with and what
 * OrderSessionInitializer parsed from them.
 */
public final class OrderSession {

    public String rawData;
    public int strategy;
    public OrderData data;

    void reset() {
        rawData = null;
        strategy = 0;
        data = null;
    }
}
