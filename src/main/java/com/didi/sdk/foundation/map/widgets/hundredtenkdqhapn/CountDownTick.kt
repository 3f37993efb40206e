/*
 * Drives a WaitPassengerBubbleShowStrategy from a countdown timer. Each tick passes the remaining
 * time to the strategy and raises its shared tick counter, and both the limit and the timer's
 * natural end lead to stopTimer.
 */
package com.didi.sdk.foundation.map.widgets.hundredtenkdqhapn

import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * Timer of [WaitPassengerBubbleShowStrategy]; stops once the strategy's tick limit is reached.
 */
class CountDownTick(private val strategy: WaitPassengerBubbleShowStrategy, millisInFuture: Long, countDownInterval: Long) : LocalCountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // The counter is checked before any update, so the tick that finds it at the maximum stops
        // the timer and sends no remaining time.
        if (strategy.tickCount >= strategy.maxTickCount) {
            if (strategy.timer != null) strategy.timer!!.cancel()
            strategy.stopTimer()
        } else {
            strategy.updateRemaining(millisUntilFinished)
            ++strategy.tickCount
        }
    }

    override fun onFinish() {
        strategy.stopTimer()
    }

}
