/*
 * Drives the instant order list's auto-refresh countdown: each tick writes type 2 and the
 * remaining whole seconds into the view model's page state, and when the countdown ends it
 * schedules the next refresh only if the lifecycle owner is at least STARTED and refreshing is not
 * paused, otherwise it pauses refresh.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle

internal class AutoRefreshTimeCountListener(private val viewModel: InstantOrderListViewModel):
    AutoRefreshCountDownListener(){


private var preparingToClose = false

    override fun updatePreparingCloseFlag(flag: Boolean) {
        preparingToClose = flag
    }

    override fun onTick(millisUntilFinished: Long) {

        //do not show tick countDown info when Fragment is closing.
        if (preparingToClose) {
            return
        }
        viewModel.pageStateLiveData().value!!.apply {
            type =2
            // Rounds up, so 1500 ms left shows 2 seconds and 1 ms left still shows 1.
            seconds = Math.ceil((millisUntilFinished * 1.0 / 1000)).toLong()
        }.also {
            // Reassigning the mutated object notifies observers, and it needs the page state to
            // already hold a value.
            viewModel.pageStateLiveData().value = it
        }
    }

    override fun onFinish() {
        if (viewModel.lifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
            && !viewModel.autoRefreshConfig().isRefreshPaused()) {
            viewModel.scheduleAutoRefresh()
        } else {
            //页面未启动或刷新已暂停
            viewModel.pauseRefresh(true)
        }
     }
}
