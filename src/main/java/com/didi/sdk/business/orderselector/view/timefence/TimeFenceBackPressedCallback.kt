/*
 * Turns a back press into finishing the fragment's host activity; when the fragment is detached,
 * activity is null and nothing happens.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.activity.OnBackPressedCallback

class TimeFenceBackPressedCallback(private val fragment: TimeFenceInterceptFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
