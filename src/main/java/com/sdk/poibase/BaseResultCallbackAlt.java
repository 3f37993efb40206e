/*
 * Bridges an RPC response to a ResultCallback. A success is cast to HttpResultBase and delivered
 * through onResult, and a failure goes to onError. Nothing is delivered when the callback is null.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;

import java.io.IOException;

class BaseResultCallbackAlt implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final MapRpcClientImpl service;
    final ResultCallback callback;

    BaseResultCallbackAlt(MapRpcClientImpl service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // A non-HttpResultBase result throws ClassCastException here, so onResult never runs.
        handleResult((HttpResultBase) o);
    }

    public void handleResult(HttpResultBase result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
