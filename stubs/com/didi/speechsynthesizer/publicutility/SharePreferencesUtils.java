// Stand-in for the speech SDK's preferences: the stats request and upload times.
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharePreferencesUtils {
    private static final String FILE = "speech_synthesizer";
    private static final String LAST_REQUEST = "last_request_stat_time";
    private static final String LAST_UPLOAD = "last_upload_stat_time";

    private SharePreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static long getLastRequestStatTime(Context context) {
        return prefs(context).getLong(LAST_REQUEST, 0);
    }

    public static void setLastRequestStatTime(Context context, long time) {
        prefs(context).edit().putLong(LAST_REQUEST, time).apply();
    }

    /** Unset, the time of this first read is stored and returned: records start from there. */
    public static long getLastUploadStatTime(Context context) {
        long time = prefs(context).getLong(LAST_UPLOAD, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            setLastUploadStatTime(context, time);
        }
        return time;
    }

    public static void setLastUploadStatTime(Context context, long time) {
        prefs(context).edit().putLong(LAST_UPLOAD, time).apply();
    }
}
