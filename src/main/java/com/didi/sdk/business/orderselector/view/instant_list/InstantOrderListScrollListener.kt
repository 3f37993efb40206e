/*
 * Calls the adapter's onScrollIdle once whenever a scroll with vertical movement comes to rest;
 * onScrolled raises the flag on any nonzero dy, and the idle state consumes it.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

class InstantOrderListScrollListener(private val adapter: InstantOrderListAdapter) : RecyclerView.OnScrollListener() {
    var isScrolled = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (isScrolled && newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e("orders", "onScrollStateChanged SCROLL_STATE_IDLE")
            adapter.onScrollIdle()
            // Reset so that a later idle after horizontal-only movement skips onScrollIdle.
            isScrolled = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy != 0) {
            isScrolled = true
        }
    }
}
