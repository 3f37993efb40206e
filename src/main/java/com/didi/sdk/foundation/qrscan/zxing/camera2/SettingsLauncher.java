/*
 * Opens the system app-details settings screen for the calling activity's own package, addressed
 * as a package: URI.
 */
package com.didi.sdk.foundation.qrscan.zxing.camera2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app.
 */
public final class SettingsLauncher {

    private SettingsLauncher() {
    }

    public static void launch(Activity activity) {
        // An ActivityNotFoundException from startActivity is not caught here and reaches the
        // caller.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
