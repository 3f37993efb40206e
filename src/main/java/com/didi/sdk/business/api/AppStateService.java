/*
 * A lazily created single instance with no state or methods of its own; getInstance always returns
 * that same object.
 */
package com.didi.sdk.business.api;

/**
 * Facade of the app's foreground/background state.
 */
public final class AppStateService {

    private static final class Holder {
        static final AppStateService INSTANCE = new AppStateService();
    }

    public static AppStateService getInstance() {
        return Holder.INSTANCE;
    }

    private AppStateService() {
    }
}
