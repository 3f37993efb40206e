// Stand-in for the Hummer SDK's HTTP adapter contract, which the app implements.
package com.didi.hummer.adapter.http;

import java.lang.reflect.Type;
import java.util.Map;

public interface IHttpAdapter {
    String onUrlIntercept(String orgUrl);

    <T> void request(String url, String method, int timeout, Map<String, Object> headers,
                     Map<String, Object> params, HttpCallback<T> callback, Type type);
}
