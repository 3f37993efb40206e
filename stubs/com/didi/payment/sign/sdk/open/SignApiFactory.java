// Stand-in for the password-free signing SDK and its server. Signing happens in a wallet app that
// this machine does not have, so every channel is "not signed" until setSigned (a test's or the
// host's own call) says otherwise. Replies come on the main thread.
package com.didi.payment.sign.sdk.open;

import android.os.Handler;
import android.os.Looper;

import com.didi.payment.sign.sdk.constant.SignConstants;
import com.didi.payment.sign.sdk.open.callback.SignCallback;
import com.didi.payment.sign.sdk.open.code.SignStatusCode;
import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam;
import com.didi.payment.sign.sdk.open.param.SignParam;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SignApiFactory {
    private static final Set<Integer> SIGNED = Collections.synchronizedSet(new HashSet<>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ISignApi IMPL = new ISignApi() {
        @Override
        public void sign(SignParam param, SignCallback callback) {
            callback.onPullStart();
            replyStatus(param.channelId, callback);
        }

        @Override
        public void querySignStatus(QuerySignStatusParam param, SignResultCallback callback) {
            replyStatus(param.channelId, callback);
        }

        @Override
        public void cancelSign(CancelSignParam param, SignResultCallback callback) {
            boolean wasSigned = SIGNED.remove(param.channelId);
            MAIN.post(() -> {
                if (wasSigned) {
                    callback.onResult(SignConstants.ResponseCode.SUCCESS, "", null);
                } else {
                    callback.onResult(SignStatusCode.SHOW_MESSAGE, "not signed", null);
                }
            });
        }
    };

    private SignApiFactory() {
    }

    public static ISignApi getImpl() {
        return IMPL;
    }

    public static void setSigned(int channelId, boolean signed) {
        if (signed) {
            SIGNED.add(channelId);
        } else {
            SIGNED.remove(channelId);
        }
    }

    private static void replyStatus(int channelId, SignResultCallback callback) {
        boolean signed = SIGNED.contains(channelId);
        MAIN.post(() -> {
            if (signed) {
                callback.onResult(SignStatusCode.SUCCESS_CODE, "signed", "{\"channel_id\":" + channelId + "}");
            } else {
                callback.onResult(SignStatusCode.ERROR, "not signed", null);
            }
        });
    }
}
