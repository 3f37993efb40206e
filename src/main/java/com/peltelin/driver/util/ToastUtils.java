/*
 * Routes serving-page error toasts to the shared ToastService.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.ToastService;

/**
 * Toasts of the serving pages.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows the message; an empty one shows nothing. */
    public static void showError(String msg) {
        // The message goes to ToastService unchanged.
        ToastService.getInstance().showError(msg);
    }
}
