/*
 * apply registers this object for activity lifecycle callbacks. When an activity whose class name
 * is in whitePage is created, its decor view gets a hardware layer painted through a
 * zero-saturation colour matrix, turning the window grey. whitePage is a volatile companion field
 * shared by every instance. setWhitePage affects only activities created afterwards; those already
 * created keep their layer or lack of one.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/**
 * Draws each created activity named in the white page list without colour: its decor view gets a
 * layer whose paint has saturation 0.
 */
internal class NormalGreyStyleStrategy : GreyStyleStrategy, Application.ActivityLifecycleCallbacks {

    override fun apply(app: Application) {
        // Calling apply twice registers twice; each creation then sets the same layer twice, with
        // the same result.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Matches the full class name, so a subclass under another name is not greyed unless
        // listed itself.
        if (whitePage.contains(activity.javaClass.name)) {
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** Class names of the activities to grey. */
        @Volatile
        private var whitePage: List<String> = emptyList()

        fun setWhitePage(pages: List<String>) {
            // The list is stored as given, not copied, so later edits to a mutable list are seen
            // at the next creation.
            whitePage = pages
        }
    }
}
