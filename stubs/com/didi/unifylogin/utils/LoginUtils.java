// Stand-in for the login SDK's helpers: clearing the login state forgets the account altogether.
package com.didi.unifylogin.utils;

import com.didi.unifylogin.store.LoginStore;

public final class LoginUtils {

    private LoginUtils() {
    }

    public static void clearLoginState() {
        LoginStore.getInstance().login("", "", 0);
    }
}
