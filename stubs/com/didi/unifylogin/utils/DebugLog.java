// Stand-in for the login SDK's debug log.
package com.didi.unifylogin.utils;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String msg) {
        Log.d("LoginSDK", msg);
    }
}
