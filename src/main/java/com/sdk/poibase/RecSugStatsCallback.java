/*
 * Handles a recommendation RPC response. The RpcRecSug result is saved into RecSugCache, then
 * passed to the ResultCallback, and failures go to onError. With a null callback, the cache is
 * still updated on success.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

class RecSugStatsCallback implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final MapRpcClientImpl service;
    final ResultCallback callback;

    RecSugStatsCallback(MapRpcClientImpl service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((RpcRecSug) o);
    }

    public void handleResult(RpcRecSug result) {
        // A null result skips the cache but is still delivered as null. Saving first means the
        // cache is already updated when onResult runs.
        if (result != null) {
            RecSugCache.save(result.countryId, result.countryCode, result.rec_poi_list, result.result);
        }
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
