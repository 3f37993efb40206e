// Stand-in for the payment SDK's host config: the driver.server setting, or "" (the default host).
package com.didi.payment.base.util;

import android.content.Context;

public final class HostUtil {
    private HostUtil() {
    }

    public static String getPayHost(Context context) {
        return System.getProperty("driver.server", "");
    }
}
