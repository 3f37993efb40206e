/*
 * Calls FragmentTools.onPageOutFinished with the fragment when the animator ends; Android also
 * calls onAnimationEnd after a cancel.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.didi.sdk.foundation.tools.FragmentTools

class PageOutAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        FragmentTools.onPageOutFinished(fragment)
    }
}
