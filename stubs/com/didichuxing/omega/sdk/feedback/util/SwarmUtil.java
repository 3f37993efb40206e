// Stand-in for the Omega SDK's feedback helper: gives the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.ActivityThread;
import android.app.Application;

public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
