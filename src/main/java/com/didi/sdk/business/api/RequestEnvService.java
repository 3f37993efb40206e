/*
 * Every URL getter ends in buildUrl, which reads the system property on each call, so a change to
 * the property applies to the next URL built.
 */
package com.didi.sdk.business.api;

/**
 * Builds the URLs of the current request environment. The system property driver.server, when set
 * (for example http://127.0.0.1:8080), takes the place of https:// and the host, so that every
 * request goes to that server instead.
 */
public final class RequestEnvService {

    private static final class Holder {
        static final RequestEnvService INSTANCE = new RequestEnvService();
    }

    public static RequestEnvService getInstance() {
        return Holder.INSTANCE;
    }

    private RequestEnvService() {
    }

    public String buildUrl(String hostAndPath) {
        String server = System.getProperty("driver.server");
        if (server == null || server.isEmpty()) {
            return "https://" + hostAndPath;
        }
        // The path is kept from the first slash on. With the property set to S, host/a/b becomes
        // S/a/b, and a bare host with no slash becomes S/.
        int slash = hostAndPath.indexOf('/');
        return server + (slash < 0 ? "/" : hostAndPath.substring(slash));
    }

    public String getBaseUrl() {
        return getApiV1DriverUrl();
    }

    public String getApiV1DriverUrl() {
        return buildUrl("api.driverplatform.example/biz-api/v1/driver/");
    }
}
