// Stand-in for the payment SDK's activity helper.
package com.didi.payment.base.utils;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
