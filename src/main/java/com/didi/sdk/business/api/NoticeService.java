package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;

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
}
