/*
 * Converts to pixels using AppInfo's context: dp2px scales by display density and rounds, e.g. 10
 * dp at density 2.75 gives 27.5, rounded to 28.
 */
package com.didi.sdk.foundation.tools;

/**
 * Dimensions in pixels of the application context.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    /** Rounded to the nearest pixel. */
    public static int dp2px(int dp) {
        return Math.round(dp * AppInfo.getAppContext().getResources().getDisplayMetrics().density);
    }

    public static int getDimensionPixelSize(int resId) {
        return ResourceUtils.getDimensionPixelSize(resId);
    }
}
