/*
 * Delivers the action in-process as a bare Intent through LocalBroadcastManager, using AppInfo's
 * context, so AppInfo must be set before the first call.
 */
package com.didi.sdk.foundation.tools;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends an action as a local broadcast of the app.
 */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    public static void dispatch(String action) {
        LocalBroadcastManager.getInstance(AppInfo.getAppContext()).sendBroadcast(new Intent(action));
    }
}
