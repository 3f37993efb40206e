/*
 * Implements the activity listener with empty enter and exit callbacks, so registering it observes
 * activity changes without acting on any of them.
 */
package com.peltelin.driver;

import android.app.Activity;

import com.didi.sdk.business.api.ActivityLifecycleApi;

/**
 * 空实现的Activity监听
 */
class ActivityLifecycleAdapter implements ActivityLifecycleApi.ActivityListener {
    final DriverLauncher outer;

    ActivityLifecycleAdapter(DriverLauncher outer) {
        this.outer = outer;
    }

    @Override
    public void onActivityEnter(Activity activity) {
        // empty
    }

    @Override
    public void onActivityExit(Activity activity) {
        // empty
    }
}
