/*
 * Lets subclasses take RPC results through handleSuccess and handleFailure. onSuccess and
 * onFailure forward to them unchanged.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class AbstractCallback<T> implements com.didichuxing.foundation.rpc.RpcService.Callback<T> {
    @Override
    public void onSuccess(T result) {
        handleSuccess(result);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T result);

    public abstract void handleFailure(IOException e);
}
