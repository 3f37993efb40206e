package com.didi.sdk.business.api;

/**
 * Keeps the driver's online flag.
 */
public final class OnlineStateService {

    private volatile boolean online;

    private static final class Holder {
        static final OnlineStateService INSTANCE = new OnlineStateService();
    }

    public static OnlineStateService getInstance() {
        return Holder.INSTANCE;
    }

    private OnlineStateService() {
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
