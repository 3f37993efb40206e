/*
 * Holds the Application set at launch and returns it through three getters that differ only in
 * declared type. Before setApp is called, all three return null, and callers that use the result
 * fail.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * Hands out the Application that the launcher set at start.
 */
public final class ContextProviderService {

    private Application app;

    private static final class Holder {
        static final ContextProviderService INSTANCE = new ContextProviderService();
    }

    public static ContextProviderService getInstance() {
        return Holder.INSTANCE;
    }

    private ContextProviderService() {
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    public Context getContext() {
        return app;
    }

    public Context getAppContext() {
        return app;
    }
}
