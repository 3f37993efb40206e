// Stand-in for the Mait SDK's app helper: relaunches the app by starting its launch activity in a new task; the process keeps running.
package com.didi.mait.sdk.util;

import android.content.Context;
import android.content.Intent;

public class AppUtil {
    public static void relaunch(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
