// Stand-in for the one-key (carrier) and third-party login SDKs. This machine has no carrier or
// login app, so a token request fails unless setToken (a test's or the host's own call) gave the
// token such an app would hand out; a one-key request counts a retry. One-key login is unsupported
// until setSupported.
package com.didi.unifylogin.onekey;

import android.content.Context;

public final class OneKeyHelper {
    public interface TokenListener {
        void onFailure(TokenResult result);

        void onSuccess(TokenResult result);
    }

    private static volatile boolean supported;
    private static int retryCount;
    private static volatile String token;

    private OneKeyHelper() {
    }

    public static void setSupported(boolean isSupported) {
        supported = isSupported;
    }

    /** The token that the carrier or third-party app hands out; null (the default) for none. */
    public static void setToken(String value) {
        token = value;
    }

    public static boolean isSupported() {
        return supported;
    }

    public static synchronized int getRetryCount() {
        return retryCount;
    }

    /** Drops a fetched token; the stand-in keeps none (setToken is the outside app's). The retry count is kept. */
    public static void reset() {
    }

    public static void requestToken(Context context, TokenListener listener) {
        boolean oneKey = supported;
        if (oneKey) {
            synchronized (OneKeyHelper.class) {
                retryCount++;
            }
        }
        String from = oneKey ? "oneKeyCL" : "thirdParty";
        String given = token;
        if (given == null) {
            listener.onFailure(new TokenResult(oneKey, from));
        } else {
            listener.onSuccess(new TokenResult(oneKey, from, given));
        }
    }
}
