/*
 * Immutable request built through Builder. The builder collects the base URL, the path, non-null
 * parameters in insertion order, the method and the callback thread, and build() copies them. When
 * no base URL was set, the request environment's base URL is taken. NetEngine joins the parts
 * through getUrl and getParams. Several builder methods are aliases for the same field, so the
 * last call wins.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: base URL (or host), path (or API name), parameters, method, and the thread the
 * callback runs on.
 */
public final class NetRequest {

    final String baseUrl;
    final String path;
    final Map<String, Object> params;
    final NetRequestType requestType;
    final boolean callbackOnWorker;

    private NetRequest(Builder builder) {
        // Resolved when the request is built, so a later change of environment does not move a
        // request that is already built.
        this.baseUrl = builder.baseUrl != null ? builder.baseUrl : RequestEnvService.getInstance().getBaseUrl();
        this.path = builder.path;
        this.params = builder.params;
        this.requestType = builder.requestType;
        this.callbackOnWorker = builder.callbackOnWorker;
    }

    /** One slash between a base that ends with it and a path that starts with it. */
    public String getUrl() {
        if (path == null) {
            return baseUrl;
        }
        return baseUrl.endsWith("/") && path.startsWith("/") ? baseUrl + path.substring(1) : baseUrl + path;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class Builder {
        private String baseUrl;
        private String path;
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * GET unless changed, and GET is the only constant there is.
         */
        private NetRequestType requestType = NetRequestType.GET;
        private boolean callbackOnWorker;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** A host as NetManager.resolveHost gives it, e.g. https://host. */
        public Builder setHost(String host) {
            return baseUrl(host);
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder setPath(String path) {
            return path(path);
        }

        /** A path under the base URL. */
        public Builder url(String url) {
            return path(url);
        }

        public Builder setApiName(String apiName) {
            return path(apiName);
        }

        /** A null value is left out. */
        public Builder param(String key, Object value) {
            // Dropping null keeps the text "null", which String.valueOf would produce, out of the
            // query. A repeated key replaces the earlier value but keeps the key's first position.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder addParam(String key, Object value) {
            return param(key, value);
        }

        public Builder setParams(Map<String, ?> params) {
            // Each entry goes through param, so null values are dropped here too, and params added
            // earlier stay unless a key repeats.
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                param(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        /**
         * The rpc ThreadType: WORKER hands the result to the callback on the worker thread, any other
         * (MAIN) on the main thread.
         */
        public Builder setThreadType(Enum<?> threadType) {
            // Matched by name, so any enum with a WORKER constant works, and null means the main
            // thread.
            this.callbackOnWorker = threadType != null && "WORKER".equals(threadType.name());
            return this;
        }

        public NetRequest build() {
            // Nothing is checked here; a null path is allowed and gives the base URL alone.
            return new NetRequest(this);
        }
    }
}
