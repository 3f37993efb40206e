/*
 * Holds a single push facade, built by its holder class on the first getInstance call, with no
 * further behaviour.
 */
package com.didi.sdk.business.api.push;

/**
 * Push-channel facade: nothing in the app asks it for more than the instance.
 */
public final class PushService {

    private static final class Holder {
        static final PushService INSTANCE = new PushService();
    }

    public static PushService getInstance() {
        return Holder.INSTANCE;
    }

    private PushService() {
    }
}
