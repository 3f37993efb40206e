/*
 * Asks the system NotificationManager to cancelAll, which removes every notification this app
 * posted, whatever its id or tag.
 */
package com.didi.sdk.foundation.tools;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes the app's order notifications.
 */
public final class NotificationCleaner {

    private NotificationCleaner() {
    }

    public static void clear() {
        NotificationManager manager = (NotificationManager) AppInfo.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null here; then there is nothing to cancel.
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
