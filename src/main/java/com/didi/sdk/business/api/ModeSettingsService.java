/*
 * Keeps a single ModeSettingsService, created on the first getInstance call through the nested
 * holder class; the private constructor blocks any other instance.
 */
package com.didi.sdk.business.api;

/**
 * Mode-settings facade: nothing in the app asks it for more than the instance.
 */
public final class ModeSettingsService {

    private static final class Holder {
        static final ModeSettingsService INSTANCE = new ModeSettingsService();
    }

    public static ModeSettingsService getInstance() {
        return Holder.INSTANCE;
    }

    private ModeSettingsService() {
    }
}
