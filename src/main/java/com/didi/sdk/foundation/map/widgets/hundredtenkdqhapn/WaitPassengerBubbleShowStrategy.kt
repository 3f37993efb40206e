/*
 * Drives a text view with a countdown. start() cancels any running timer, resets tickCount and
 * starts a new one-second CountDownTick over the wait. updateRemaining writes the time left in
 * whole seconds.
 */
package com.didi.sdk.foundation.map.widgets.hundredtenkdqhapn

import android.widget.TextView
import com.didi.sdk.foundation.map.hundredtenkdqhapn.TimeFormatter
import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * The wait-passenger bubble: shows the time left to wait, updated each second by a CountDownTick
 * for at most maxTickCount updates.
 */
class WaitPassengerBubbleShowStrategy(private val textView: TextView, val maxTickCount: Int) {

    var tickCount = 0
    var timer: LocalCountDownTimer? = null

    fun start(waitMillis: Long) {
        stopTimer()
        tickCount = 0
        timer = CountDownTick(this, waitMillis, 1000).start()
    }

    fun updateRemaining(millisUntilFinished: Long) {
        // Integer division floors, so 59999 ms shows as 59 seconds.
        textView.text = TimeFormatter.changeTimeToStr(millisUntilFinished / 1000)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }
}
