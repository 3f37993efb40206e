package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.RequestEnvService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: base URL, path and parameters.
 */
public final class NetRequest {

    final String baseUrl;
    final String path;
    final Map<String, Object> params;

    private NetRequest(Builder builder) {
        this.baseUrl = builder.baseUrl != null ? builder.baseUrl : RequestEnvService.getInstance().getBaseUrl();
        this.path = builder.path;
        this.params = builder.params;
    }

    public String getUrl() {
        return baseUrl + (path == null ? "" : path);
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class Builder {
        private String baseUrl;
        private String path;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /** A null value is left out. */
        public Builder param(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
