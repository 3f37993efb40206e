// Stand-in for the one-key (carrier) and third-party login SDKs. This machine has no carrier or
// login app, so every token request fails; a one-key request counts a retry. One-key login is
// unsupported until setSupported.
package com.didi.unifylogin.onekey;

import android.content.Context;

public final class OneKeyHelper {
    public interface TokenListener {
        void onFailure(TokenResult result);
    }

    private static volatile boolean supported;
    private static int retryCount;

    private OneKeyHelper() {
    }

    public static void setSupported(boolean isSupported) {
        supported = isSupported;
    }

    public static boolean isSupported() {
        return supported;
    }

    public static synchronized int getRetryCount() {
        return retryCount;
    }

    /** Drops a fetched token; the stand-in never holds one. The retry count is kept. */
    public static void reset() {
    }

    public static void requestToken(Context context, TokenListener listener) {
        boolean oneKey = supported;
        if (oneKey) {
            synchronized (OneKeyHelper.class) {
                retryCount++;
            }
        }
        listener.onFailure(new TokenResult(oneKey, oneKey ? "oneKeyCL" : "thirdParty"));
    }
}
