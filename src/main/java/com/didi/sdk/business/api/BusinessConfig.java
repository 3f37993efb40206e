/*
 * Groups two empty configuration types as static nested classes; the private constructor keeps
 * BusinessConfig itself from being instantiated.
 */
package com.didi.sdk.business.api;

/**
 * Business configuration holders handed out by the broad-order and order-selector services.
 */
public final class BusinessConfig {

    private BusinessConfig() {
    }

    /** Settings of the broad-order service. */
    public static class Settings {
    }

    /** Configuration of the order selector. */
    public static class SelectorConfig {
    }
}
