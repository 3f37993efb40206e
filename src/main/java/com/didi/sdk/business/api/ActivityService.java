/*
 * Answers whether a popup may go on an activity. getInstance and instance both return the one
 * lazily created object.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * Questions about the activities on screen.
 */
public final class ActivityService {

    private static final class Holder {
        static final ActivityService INSTANCE = new ActivityService();
    }

    public static ActivityService getInstance() {
        return Holder.INSTANCE;
    }

    public static ActivityService instance() {
        return Holder.INSTANCE;
    }

    private ActivityService() {
    }

    /** A popup may go on an activity that is there and neither finishing nor destroyed. */
    public boolean canShowPopup(Activity activity) {
        // The checks run in order, so a null activity stops before isFinishing is called.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
