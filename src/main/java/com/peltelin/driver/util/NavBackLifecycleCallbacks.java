/*
 * An activity lifecycle listener that reacts only to resume: each time any activity resumes,
 * including one the user returns to, it asks NavBackManager to update that activity's back bar.
 * The other callbacks are empty because the interface requires them. The class is package-private,
 * so the manager it is built with comes from this package.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Puts the back-to-caller bar on, or takes it off, each activity as it resumes.
 */
class NavBackLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once in the constructor and used on every resume.
     */
    private final NavBackManager manager;

    NavBackLifecycleCallbacks(NavBackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs on every resume, so the bar is refreshed whenever the user returns to an activity.
        manager.updateNavBack(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
