/*
 * Two pieces of state are kept: stack, filled on create and emptied on destroy, and the started
 * counter. The observer receives the stack itself, not a copy, so it sees later changes.
 */
package com.lorretro.libdynamic.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray

/**
 * Counts the app's started activities: the first one to start brings the app to the foreground,
 * the last one to stop sends it to the background, and the observer is told each time. The stack
 * holds the live activities' class names, keyed by their identity hash.
 */
class AppBackgroundMonitor(private val observer: OnBackgroundObserver) : Application.ActivityLifecycleCallbacks {
    private val stack = SparseArray<String>()
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.put(System.identityHashCode(activity), activity.javaClass.name)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment: the test sees the old value, so only the step from 0 to 1 reports the
        // foreground (background false).
        if (started++ == 0) observer.onActivityChanged(stack, false)
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement: only the step from 1 to 0 reports the background. During a switch between
        // activities the new one starts before the old one stops, so the count goes 1, 2, 1 and no
        // event fires.
        if (--started == 0) observer.onActivityChanged(stack, true)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(System.identityHashCode(activity))
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
