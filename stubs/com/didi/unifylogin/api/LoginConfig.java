// Stand-in for the login SDK's config: one-key login is off until the host enables it.
package com.didi.unifylogin.api;

public final class LoginConfig {
    private static volatile boolean oneKeyEnabled;

    private LoginConfig() {
    }

    public static boolean isOneKeyEnabled() {
        return oneKeyEnabled;
    }

    public static void setOneKeyEnabled(boolean enabled) {
        oneKeyEnabled = enabled;
    }
}
