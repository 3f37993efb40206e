/*
 * Offers only the single PageJumpService, created by the holder class on the first getInstance
 * call; it keeps no state.
 */
package com.didi.sdk.business.api;

/**
 * Page-jump facade: nothing in the app asks it for more than the instance.
 */
public final class PageJumpService {

    private static final class Holder {
        static final PageJumpService INSTANCE = new PageJumpService();
    }

    public static PageJumpService getInstance() {
        return Holder.INSTANCE;
    }

    private PageJumpService() {
    }
}
