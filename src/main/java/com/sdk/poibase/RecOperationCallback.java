/*
 * Relays a recommended-operation RPC response to a ResultCallback. A success is cast to
 * RpcRecOperation and sent to onResult, and an IOException goes to onError. Both are skipped when
 * the callback is null.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recoperation.RpcRecOperation;

import java.io.IOException;

class RecOperationCallback implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final MapRpcClientImpl service;
    final ResultCallback callback;

    RecOperationCallback(MapRpcClientImpl service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not an RpcRecOperation throws ClassCastException here.
        handleResult((RpcRecOperation) o);
    }

    public void handleResult(RpcRecOperation result) {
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
