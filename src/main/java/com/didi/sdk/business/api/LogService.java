/*
 * Forwards every call to android.util.Log at the matching level. The short forms i and e delegate
 * to info and error, while d writes directly; forms without a tag use TAG.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * App-wide log facade: every form writes to android.util.Log, the one-argument forms under TAG.
 */
public final class LogService {

    static final String TAG = "Driver";

    private static final class Holder {
        static final LogService INSTANCE = new LogService();
    }

    public static LogService getInstance() {
        return Holder.INSTANCE;
    }

    private LogService() {
    }

    public void info(String msg) {
        // String.valueOf turns a null message into the text "null" so it can still be logged.
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void i(String tag, String msg) {
        info(tag, msg);
    }

    public void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void warn(String msg, Throwable tr) {
        // Log.w appends the throwable's stack trace; with a null throwable only the message is
        // written.
        Log.w(TAG, String.valueOf(msg), tr);
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public void e(String msg) {
        error(msg);
    }

    public void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * Works like error(msg, tr) but logs under the given tag.
     */
    public void errorWithTag(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
