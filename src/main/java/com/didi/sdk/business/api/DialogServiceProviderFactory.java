/*
 * Returns the DialogService singleton as the provider; every call gives the same instance.
 */
package com.didi.sdk.business.api;

/**
 * Hands out the app's dialog provider.
 */
public final class DialogServiceProviderFactory {

    private DialogServiceProviderFactory() {
    }

    public static DialogServiceProvider get() {
        return DialogService.getInstance();
    }
}
