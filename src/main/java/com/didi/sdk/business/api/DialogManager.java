/*
 * Adapts an intercept callback to the generic dialog service: show forwards the info and maps the
 * pressed button onto onAccess or onRefuse.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Shows intercept dialogs: the confirm button (type 1) accepts, any other button refuses.
 */
public final class DialogManager {

    private static final class Holder {
        static final DialogManager INSTANCE = new DialogManager();
    }

    public static DialogManager getInstance() {
        return Holder.INSTANCE;
    }

    private DialogManager() {
    }

    public void show(Context context, DialogServiceProvider.DialogInfo info,
                     DialogServiceProvider.InterceptCallback callback) {
        // No key is passed, so DialogService gives the dialog fragment a null key.
        DialogService.getInstance().show(context, info, null, (buttonType, schemeType, key) -> {
            // A null callback still lets the dialog show; the press is then ignored.
            if (callback == null) {
                return;
            }
            if (buttonType == 1) {
                callback.onAccess(null, null, key);
            } else {
                callback.onRefuse(null, null, key);
            }
        });
    }
}
