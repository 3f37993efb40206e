/*
 * Process-wide entry point for requests. Both send methods pass the call unchanged to NetEngine
 * and return its Future for RequestManager.cancel. resolveHost asks the request environment
 * service for a host's base URL.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.RequestEnvService;

import java.util.concurrent.Future;

/**
 * The request service: sends through NetEngine.
 */
public final class NetManager {

    private static final class Holder {
        static final NetManager INSTANCE = new NetManager();
    }

    public static NetManager getInstance() {
        return Holder.INSTANCE;
    }

    private NetManager() {
    }

    /** The base URL of a host in the current request environment. */
    public static String resolveHost(String host) {
        return RequestEnvService.getInstance().buildUrl(host);
    }

    /** A null callback sends without hearing the result. */
    public Future<?> send(NetRequest request, NetRequestCallback<?> callback) {
        return NetEngine.getInstance().send(request, callback);
    }

    /**
     * Same path as send; the typed signature keeps T at the call site.
     */
    public <T> Future<?> sendRequest(NetRequest request, NetRequestCallback<T> callback) {
        return NetEngine.getInstance().send(request, callback);
    }
}
