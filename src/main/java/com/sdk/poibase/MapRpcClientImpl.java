/*
 * Builds the map service client on construction. It takes the POI host from ApiHostConfig and
 * drops the scheme. RequestEnvService then builds the base URL for the current environment.
 * RpcServiceFactory creates a single MapRpcService on that URL. The service is final and held for
 * the client's lifetime.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.sdk.address.util.ApiHostConfig;

/**
 * The POI client: one MapRpcService on the POI host, or on the server that the driver.server
 * setting names.
 */
public class MapRpcClientImpl implements MapRpcClient {
    /**
     * Package-private and final; it is created once in the constructor.
     */
    final MapRpcService service;

    private MapRpcClientImpl(Context context) {
        String host = ApiHostConfig.getPoiApiHost();
        String baseUrl = RequestEnvService.getInstance().buildUrl(host.substring(host.indexOf("://") + 3));
        // One service per client instance.
        service = new RpcServiceFactory(context).newRpcService(MapRpcService.class, baseUrl);
    }

    /**
     * Each call builds a new client with its own service.
     */
    public static MapRpcClient create(Context context, boolean debug) {
        return new MapRpcClientImpl(context);
    }
}
