/*
 * A lazily created singleton that holds at most one alert message and shows it as a plain dialog
 * with an OK button. hasPendingAlert only reports whether a message is waiting. showAlert needs a
 * top activity that is not finishing. When it succeeds, the message is cleared, so each message is
 * shown once.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * Holds one pending alert and shows it over the top activity.
 */
public final class AlertManager {

    /**
     * The single waiting message; null means nothing is pending.
     */
    private String pending;

    private static final class Holder {
        /**
         * Created the first time getInstance runs, because the holder class loads only then.
         */
        static final AlertManager INSTANCE = new AlertManager();
    }

    public static AlertManager getInstance() {
        return Holder.INSTANCE;
    }

    private AlertManager() {
    }

    public boolean hasPendingAlert() {
        return pending != null;
    }

    /** Shows the pending alert, if any, and forgets it; without a live top activity it stays. */
    public void showAlert() {
        Activity activity = BaseRawActivity.topActivity();
        // Any missing piece returns early and keeps the message, so a later call can still show
        // it.
        if (pending == null || activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(pending).setPositiveButton(android.R.string.ok, null).show();
        // Cleared only after the dialog is shown.
        pending = null;
    }
}
