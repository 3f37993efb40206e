/*
 * Makes the fragment's contentView visible as soon as the animator this listener is attached to
 * starts.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.business.orderselector.R

class PageInAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        // requireView throws when the fragment has no view, so the animation must start while the
        // view exists.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.contentView).visibility = View.VISIBLE
    }
}
