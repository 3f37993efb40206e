/*
 * Handles back presses on the instant order list by finishing the fragment's host activity, if it
 * has one.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.activity.OnBackPressedCallback

internal class BackPressedCallback(private val fragment: InstantOrderListFragment, isEnabled: Boolean) :
    OnBackPressedCallback(isEnabled) {

    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
