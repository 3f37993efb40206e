/*
 * Adapts TimerCount to CountDownListener. Seconds are converted to milliseconds with a one-second
 * interval, e.g. 30 gives 30000 ms and a tick each second. Both callbacks are forwarded unchanged.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.TimerCount

/** A handle that stops a running countdown. */
typealias TimeCounter = TimerCount

/**
 * Counts seconds down on the main thread and tells the listener every second and at the end.
 */
class InstantListTimer(seconds: Long, private val listener: CountDownListener) : TimerCount(seconds * 1000, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        listener.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listener.onFinish()
    }
}
