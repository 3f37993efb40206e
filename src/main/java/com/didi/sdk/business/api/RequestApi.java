/*
 * Sends a prepared NetRequest through NetEngine and reduces the answer to an errno and errmsg
 * pair. A response with errno 0 goes to onSuccess; any other response, and every network error,
 * goes to onFailure. Each call carries a new Response.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * A request whose callback only learns how it ended.
 */
public final class RequestApi {

    public interface Callback {

        void onSuccess(Response response);

        void onFailure(Response response);
    }

    public static final class Response {
        public final int errno;
        public final String errmsg;

        /**
         * The constructor is package-private, so only code in this package builds Response
         * objects.
         */
        Response(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }
    }

    private static final class Holder {
        static final RequestApi INSTANCE = new RequestApi();
    }

    public static RequestApi getInstance() {
        return Holder.INSTANCE;
    }

    private RequestApi() {
    }

    /**
     * Sends the request through the net layer; errno 0 is a success, anything else a failure.
     */
    public void send(NetRequest request, final Callback callback) {
        NetEngine.getInstance().send(request, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse data) {
                // For example, errno 0 calls onSuccess, while errno 1 with its message calls
                // onFailure even though the request did reach the server.
                if (data.errno == 0) {
                    callback.onSuccess(new Response(data.errno, data.errmsg));
                } else {
                    callback.onFailure(new Response(data.errno, data.errmsg));
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse error) {
                // The error's own errno and errmsg are passed on, so a network failure and a
                // server refusal arrive at the same onFailure.
                callback.onFailure(new Response(error.errno, error.errmsg));
            }
        });
    }
}
