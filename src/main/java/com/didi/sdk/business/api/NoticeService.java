/*
 * Posts a notice parameter to the server's notice path through NetEngine, either with no callback
 * or with one that receives an errno. Both overloads build the same request. The single instance
 * keeps no state, so calls do not affect one another.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * Sends the notice payload that a server-made dialog button carries back to the server; nothing
 * waits for the answer.
 */
public final class NoticeService {

    private static final class Holder {
        static final NoticeService INSTANCE = new NoticeService();
    }

    public static NoticeService getInstance() {
        return Holder.INSTANCE;
    }

    private NoticeService() {
    }

    public void sendNotice(String noticeParam) {
        NetEngine.getInstance().send(new NetRequest.Builder().path("notice")
                .param("notice_param", noticeParam).build(), null);
    }

    /** Sends the notice and reports its errno to the callback (-1 when it could not be sent). */
    public void sendNotice(String noticeParam, final ApiCallbacks.ResultCallback callback) {
        NetEngine.getInstance().send(new NetRequest.Builder().path("notice")
                .param("notice_param", noticeParam).build(), new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse data) {
                // A response with no body counts as a local failure, so the callback receives
                // NetEngine.LOCAL_ERROR rather than an errno from the server.
                callback.handleCallback(data == null ? NetEngine.LOCAL_ERROR : data.errno);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse error) {
                // On the error path the errno is read from the error response itself and passed on
                // unchanged.
                callback.handleCallback(error.errno);
            }
        });
    }
}
