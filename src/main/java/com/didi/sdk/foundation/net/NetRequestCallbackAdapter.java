/*
 * Both methods are empty, so a subclass hears only the outcome it overrides, and its type argument
 * is the type NetEngine decodes to.
 */
package com.didi.sdk.foundation.net;

/**
 * A callback that overrides only what it needs.
 */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {

    @Override
    public void onReceiveResponse(String id, T data) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse error) {
    }
}
