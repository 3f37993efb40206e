/*
 * Writes info and error messages to the Android log, always under the tag
 * FeedbackConstants.logTag.
 */
package com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht;

import android.util.Log;

public class LogUtil {

    public static void logInfo(String msg) {
        Log.i(FeedbackConstants.logTag, msg);
    }

    public static void error(String msg) {
        Log.e(FeedbackConstants.logTag, msg);
    }
}
