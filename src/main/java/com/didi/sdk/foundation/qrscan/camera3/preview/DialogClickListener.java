/*
 * Handles a dialog button press. Type 1 opens settings through SettingsLauncher for the held
 * activity, and any other type finishes the activity if one is present; pos and id are not read on
 * either path.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.app.Activity;

import com.didi.sdk.business.api.DialogServiceProvider;

class DialogClickListener implements DialogServiceProvider.DialogListener {
    final Activity activity;
    final Preview preview;

    DialogClickListener(Preview preview, Activity activity) {
        this.preview = preview;
        this.activity = activity;
    }

    @Override
    public void onClick(int type, int pos, String id) {
        if (type == 1) {
            com.didi.sdk.foundation.qrscan.zxing.camera2.SettingsLauncher.launch(this.activity);
            return;
        }
        if (this.activity != null) {
            this.activity.finish();
        }
    }
}
