/*
 * Keeps at most one modal loading dialog. showLoading first hides any current dialog, then shows a
 * new spinner dialog on the given activity. hideLoading dismisses it and drops the reference.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The app's modal loading dialog: one at a time, shown on an activity and hidden from anywhere.
 */
public final class LoadingService {

    private Dialog loading;

    private static final class Holder {
        static final LoadingService INSTANCE = new LoadingService();
    }

    public static LoadingService getInstance() {
        return Holder.INSTANCE;
    }

    private LoadingService() {
    }

    public void showLoading(Activity activity) {
        hideLoading();
        loading = new Dialog(activity);
        loading.setContentView(new ProgressBar(activity));
        // The dialog is not cancelable, so back cannot close it; only hideLoading does.
        loading.setCancelable(false);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            // A dialog that is no longer showing, for example because its activity ended, is
            // dropped without another dismiss.
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        }
    }
}
