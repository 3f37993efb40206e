/*
 * Callback that receives a request code, a result code and the activity.
 */
package com.sdk.poibase;

import android.app.Activity;

/**
 * Activity result listener
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
