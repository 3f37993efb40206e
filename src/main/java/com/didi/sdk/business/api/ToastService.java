/*
 * Every variant ends in show, which needs an application context and a non-empty text; showInfo
 * and showError show the same short toast as show.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts with the application context; an empty message shows nothing.
 */
public final class ToastService {

    private static final class Holder {
        static final ToastService INSTANCE = new ToastService();
    }

    public static ToastService getInstance() {
        return Holder.INSTANCE;
    }

    private ToastService() {
    }

    public void show(String msg) {
        Context context = ContextProviderService.getInstance().getAppContext();
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        // Without a context the resource cannot be resolved, so nothing is shown; the resolved
        // text still passes through show's empty check.
        Context context = ContextProviderService.getInstance().getAppContext();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    public void showInfo(String msg) {
        show(msg);
    }

    public void showError(String msg) {
        show(msg);
    }
}
