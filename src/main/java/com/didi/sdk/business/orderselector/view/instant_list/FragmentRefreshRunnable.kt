/*
 * Runnable that asks the fragment's presenter to refresh when run.
 */
package com.didi.sdk.business.orderselector.view.instant_list

class FragmentRefreshRunnable(private val fragment: InstantOrderListFragment) : Runnable {
    override fun run() {
        fragment.presenter.refresh()
    }
}
