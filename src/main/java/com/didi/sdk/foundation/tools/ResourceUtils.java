/*
 * Looks up strings and dimension pixel sizes in AppInfo's context; an unknown id throws
 * Resources.NotFoundException.
 */
package com.didi.sdk.foundation.tools;

/**
 * Resources of the application context.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return AppInfo.getAppContext().getString(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return AppInfo.getAppContext().getResources().getDimensionPixelSize(resId);
    }
}
