// Stand-in for the sign SDK's dialog helper.
package com.didi.payment.sign.utils;

import android.app.Activity;

import com.didi.payment.base.view.CommonDialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showDialog(Activity activity, String message, CommonDialog.OnOkListener listener) {
        if (activity != null && !activity.isFinishing()) {
            CommonDialog.show(activity, message, listener);
        }
    }
}
