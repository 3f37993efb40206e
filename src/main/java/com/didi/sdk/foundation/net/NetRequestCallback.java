/*
 * NetEngine calls one of the two methods once per delivered request, passing the request's full
 * URL as id.
 */
package com.didi.sdk.foundation.net;

/**
 * Result of a request: T is the type the response body is decoded to.
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T data);

    void onReceiveError(String id, BaseNetResponse error);
}
