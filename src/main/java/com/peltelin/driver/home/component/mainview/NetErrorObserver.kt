/*
 * Switches between the home list and the network-error layout from a Boolean value: true shows the
 * error view and hides the list, false does the opposite, so one of the two is visible after each
 * emission.
 */
package com.peltelin.driver.home.component.mainview

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.peltelin.driver.R

internal class NetErrorObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // Both views are looked up through requireView on every change, so emissions must arrive
        // only while the fragment's view exists.
        if (it) {
            fragment.requireView().findViewById<RecyclerView>(R.id.homeListView).visibility =
                View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.net_error_layout).visibility =
                View.VISIBLE;
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.net_error_layout).visibility =
                View.GONE;
            fragment.requireView().findViewById<RecyclerView>(R.id.homeListView).visibility =
                View.VISIBLE
        }
    }
}
