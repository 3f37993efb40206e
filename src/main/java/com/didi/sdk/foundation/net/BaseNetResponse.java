/*
 * Fields read from every response body; NetEngine also fills one itself for local failures.
 */
package com.didi.sdk.foundation.net;

/**
 * Base of the API responses: errno 0 is a success.
 */
public class BaseNetResponse {

    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }
}
