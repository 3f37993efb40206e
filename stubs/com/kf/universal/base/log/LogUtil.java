// Stand-in for the universal pay SDK's logger: android.util.Log.
package com.kf.universal.base.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    /** Info log (the SDK also writes these to its log file). */
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
