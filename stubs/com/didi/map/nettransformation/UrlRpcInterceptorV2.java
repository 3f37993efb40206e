// Stand-in for the map SDK's URL interceptor: the request goes out to the URL the RPC stand-in built, unchanged.
package com.didi.map.nettransformation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UrlRpcInterceptorV2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
