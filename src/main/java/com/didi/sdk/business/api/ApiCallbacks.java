package com.didi.sdk.business.api;

/**
 * Callback contracts of the api services.
 */
public interface ApiCallbacks {

    interface ResultCallback {

        /** code 0 is a success. */
        void handleCallback(int code);
    }
}
