// Stand-in for the Mait SDK's logger: writes to android.util.Log.
package com.didi.mait.sdk.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
