/*
 * Forwards getToggle to the ToggleService singleton, so both return the same toggle for a name; it
 * holds no state and is created lazily through its holder.
 */
package com.didi.sdk.business.api;

/**
 * Config toggles: the same lookup as ToggleService.
 */
public final class ConfigCenter {

    private static final class Holder {
        static final ConfigCenter INSTANCE = new ConfigCenter();
    }

    public static ConfigCenter getInstance() {
        return Holder.INSTANCE;
    }

    private ConfigCenter() {
    }

    public ToggleService.Toggle getToggle(String name) {
        return ToggleService.getInstance().getToggle(name);
    }
}
