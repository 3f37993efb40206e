/*
 * Relays Android activity lifecycle events to registered listeners. A single lazily created
 * instance hooks into the Application through init. After that, each activity creation calls
 * onActivityEnter and each destruction calls onActivityExit on every listener, in registration
 * order. Other lifecycle stages are ignored. Listeners registered before init still get later
 * events, because the callback reads the shared list when an event fires.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when an activity is created (enters) and destroyed (exits).
 */
public final class ActivityLifecycleApi {

    public interface ActivityListener {

        void onActivityEnter(Activity activity);

        void onActivityExit(Activity activity);
    }

    /**
     * Copy-on-write lets listeners be added while an event is being dispatched; the running loop
     * walks a snapshot and sees a new listener only from the next event. Duplicates are kept, so a
     * listener registered twice is called twice.
     */
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    private static final class Holder {
        static final ActivityLifecycleApi INSTANCE = new ActivityLifecycleApi();
    }

    public static ActivityLifecycleApi getInstance() {
        return Holder.INSTANCE;
    }

    private ActivityLifecycleApi() {
    }

    /**
     * Each call registers one more callback, so calling init twice delivers every event twice.
     */
    public void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (ActivityListener listener : listeners) {
                    listener.onActivityEnter(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                for (ActivityListener listener : listeners) {
                    listener.onActivityExit(activity);
                }
            }
        });
    }

    public void register(ActivityListener listener) {
        listeners.add(listener);
    }
}
