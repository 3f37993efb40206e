/*
 * Holds constant hosts and path prefixes for the pay service and the common service, which other
 * request code joins into endpoint URLs.
 */
package com.kf.universal.base.http.api;

public class ApiUrls {
    public static final String PAY_HOST = "https://pay.service.example";
    public static final String PAY_PATH = "/web_wallet/passenger/pay";

    public static final String COMMON_HOST = "https://common.service.example";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
}
