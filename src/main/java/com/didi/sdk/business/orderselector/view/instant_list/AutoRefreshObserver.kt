/*
 * Reacts to AutoRefreshState changes by showing the fragment's auto-refresh view and starting its
 * countdown from the state's total and remaining values.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View

import androidx.lifecycle.Observer

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView

class AutoRefreshObserver(private val fragment: InstantOrderListFragment) :
    Observer<AutoRefreshState> {

    override fun onChanged(t: AutoRefreshState) {
        // Only state 2, which CloseRefreshTimeCountListener sets on each tick, is handled; other
        // states leave the view as it is.
        if (t.state == 2) {
            fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                .startCountDown(t.total, t.remaining)
        }
    }
}
