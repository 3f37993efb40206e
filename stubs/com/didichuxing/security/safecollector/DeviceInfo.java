// Stand-in for the security SDK's device collector: the device facts come from android.os.Build.
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** Never null. */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
