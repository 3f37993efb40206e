// Stand-in for the face SDK's logger: android.util.Log.
package com.ralterix.dfbasesdk.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String msg) {
        Log.d("dfbasesdk", msg);
    }
}
