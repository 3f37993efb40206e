package com.sdk.address.util;

public class ApiHostConfig {

    private static final String COMMON_API_HOST = "https://common.api.example";
    private static final String POI_API_HOST = "https://poi.map.example";

    /**
     * Returns the fixed host with its scheme and no trailing slash.
     */
    public static String getCommonApiHost() {
        return COMMON_API_HOST;
    }

    /**
     * The POI service host, with its scheme and no trailing slash.
     */
    public static String getPoiApiHost() {
        return POI_API_HOST;
    }
}
