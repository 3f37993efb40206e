/*
 * Stores one int status code in a volatile field that setStatusCode overwrites, so a write on one
 * thread is seen by reads on any other; the single instance comes from the holder class.
 */
package com.didi.sdk.business.api;

/**
 * Keeps the last online status code that the server reported (9999 online, 10000 offline).
 */
public final class OnlineStateManager {

    private volatile int statusCode;

    private static final class Holder {
        static final OnlineStateManager INSTANCE = new OnlineStateManager();
    }

    public static OnlineStateManager getInstance() {
        return Holder.INSTANCE;
    }

    private OnlineStateManager() {
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
