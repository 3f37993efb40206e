/*
 * Sets the window's status-bar colour, then adds or clears the layout-fullscreen and layout-stable
 * flags on the decor view, leaving every other system UI flag as it was.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.view.View;

/**
 * Sets the status-bar colour; layUnder lays the page under the status bar (for a transparent one),
 * otherwise the page starts below it.
 */
public final class StatusBarUtil {

    private static final int LAY_UNDER = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private StatusBarUtil() {
    }

    public static void setStatusBarColor(Activity activity, int color, boolean layUnder) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR sets both bits and AND with the complement clears only those two, so, for example, a
        // light-status-bar flag set earlier survives.
        decor.setSystemUiVisibility(layUnder ? flags | LAY_UNDER : flags & ~LAY_UNDER);
    }
}
