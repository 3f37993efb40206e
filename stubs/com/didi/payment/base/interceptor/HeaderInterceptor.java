// Stand-in for the payment SDK's header interceptor: each request carries the host's token (ParamUtil "token") as a header.
package com.didi.payment.base.interceptor;

import com.didi.payment.base.util.ParamUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = ParamUtil.getStringParam(null, "token");
        return chain.proceed(token.isEmpty() ? request : request.newBuilder().header("token", token).build());
    }
}
