/*
 * Fetches the server configuration once and holds it for readers. The constructor of the lazily
 * created single instance sends a "config" request with the app version. A successful reply
 * replaces the volatile serverConfig, which getServerConfig returns. An error or a rejected reply
 * leaves the current config in place.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.AppConstants;

/**
 * The configuration that the server sends. It is asked for once, when the service is first used
 * (at launch, by DriverLauncher.start); until an answer comes (and when none comes) the config is
 * empty.
 */
public final class ConfigService {

    public static class ServerConfig {

        /**
         * Starts as "", which the default config returns until a reply arrives.
         */
        @SerializedName("customer_service_phone")
        private String customerServicePhone = "";

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }
    }

    static class ServerConfigResponse extends BaseNetResponse {
        ServerConfig data;
    }

    /**
     * Volatile because the network callback may write it on a different thread from the readers; a
     * reader sees either the default or a whole received object.
     */
    private volatile ServerConfig serverConfig = new ServerConfig();

    private static final class Holder {
        static final ConfigService INSTANCE = new ConfigService();
    }

    public static ConfigService getInstance() {
        return Holder.INSTANCE;
    }

    private ConfigService() {
        NetEngine.getInstance().send(new NetRequest.Builder().path("config")
                .param("version", AppConstants.VERSION_NAME).build(), new NetRequestCallback<ServerConfigResponse>() {
            @Override
            public void onReceiveResponse(String id, ServerConfigResponse response) {
                // All three checks must pass: a null response, a nonzero errno or missing data
                // each keep the previous config.
                if (response != null && response.errno == 0 && response.data != null) {
                    serverConfig = response.data;
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse error) {
            }
        });
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }
}
