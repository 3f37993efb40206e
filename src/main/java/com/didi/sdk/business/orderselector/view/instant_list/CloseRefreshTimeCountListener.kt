/*
 * Each tick writes state 2, the whole seconds left and desc into the task's LiveData; finishing
 * cancels the task's job, then runs onFinishCallback.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import kotlin.math.ceil

class CloseRefreshTimeCountListener(
    private val task: InstantOrderListViewModel.StartCloseCountDownTask,
    private val onFinishCallback: () -> Unit,
) : CountDownListener() {

    override fun onFinish() {
        task.job()?.cancel()
        onFinishCallback.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        task.loadingCallback?.invoke(true)
        task.liveData().value!!.also {
            it.state = 2
            // remaining time rounded up to whole seconds
            it.remaining = ceil(millisUntilFinished * 1.0 / 1000).toLong()
            it.desc = desc
        }.let {
            // Reassigning the mutated object notifies observers; for example, 1500 ms left gives
            // remaining 2.
            task.liveData().value = it
        }
    }
}
