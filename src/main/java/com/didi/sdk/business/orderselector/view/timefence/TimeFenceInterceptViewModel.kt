/*
 * Publishes the disable info for the time-fence intercept page and, while its open status is
 * CLOSED, counts down to its end time. When the countdown finishes, the info is cleared so that
 * observers of pageInfo can dismiss the page. setupWith must be called with the fragment so the
 * info can be read from its arguments and the timer started, and onCleared cancels any running
 * timer.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.orderselector.constants.OpenStatus
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.utils.ServerClock
import com.didi.sdk.business.orderselector.view.instant_list.CountDownListener
import com.didi.sdk.business.orderselector.view.instant_list.InstantListTimer
import com.didi.sdk.tools.utils.TimerCount

class TimeFenceInterceptViewModel : ViewModel() {
    private val _pageInfo = MutableLiveData<OrderSelectorDisableInfo>()
    val pageInfo: LiveData<OrderSelectorDisableInfo>
        get() = _pageInfo

    private val _disallowTimeCountListener = DisallowTimeCountListener()
    /**
     * Only one countdown runs at a time, because startDisallowCountDown cancels the current one
     * before replacing it.
     */
    private var timer: TimerCount? = null

    fun setupWith(page: TimeFenceInterceptFragment) {
        val disallowInfo = page.arguments?.getParcelable<OrderSelectorDisableInfo>("disallowInfo")
        if (disallowInfo != null) {
            _pageInfo.value = disallowInfo
            if (disallowInfo.openStatus == OpenStatus.CLOSED.value) {
                // A missing or non-positive endTime gives null and returns without a timer.
                // Otherwise the time left is endTime minus the server clock: endTime 1000 with a
                // current time of 940 gives 60.
                val timeLeft = disallowInfo.headerInfo?.endTime?.let { if (it > 0) it else null }
                        ?.let { it - ServerClock.currentTime() } ?: return
                // Zero or a negative value means the end has already passed, so no timer starts
                // and the info stays published.
                if (timeLeft > 0) {
                    startDisallowCountDown(timeLeft)
                }
            }
        }
    }

    override fun onCleared() {
        stopDisallowCountDown()
        super.onCleared()
    }

    private fun startDisallowCountDown(timeLeftInSeconds: Long) {
        stopDisallowCountDown()
        timer = InstantListTimer(timeLeftInSeconds, _disallowTimeCountListener).apply { start() }
    }

    private fun stopDisallowCountDown() = timer?.cancel()

    private inner class DisallowTimeCountListener : CountDownListener() {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Null signals that the closed period is over, and PageInfoObserver responds to null
            // by animating the page out.
            _pageInfo.value = null
        }
    }
}
