/*
 * One Runnable drives the count. start stamps an end time from elapsedRealtime and posts it. Each
 * run computes the time left, calls onTick and re-posts itself after the shorter of the time left
 * and the interval, until nothing is left and onFinish runs once. Because the deadline is
 * absolute, a late tick shortens the next wait instead of drifting.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A count-down on the main looper: onTick every countDownInterval until millisInFuture have passed,
 * then onFinish. cancel() stops it, also from within onTick.
 */
abstract class LocalCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var stopTimeInFuture = 0L
    private var cancelled = false

    private val tick = object : Runnable {
        override fun run() {
            if (cancelled) {
                return
            }
            val left = stopTimeInFuture - SystemClock.elapsedRealtime()
            if (left <= 0) {
                onFinish()
                return
            }
            onTick(left)
            // Checked again after onTick, so a cancel() made inside it stops the re-post.
            if (!cancelled) {
                // With 1000 ms and interval 300, ticks see about 1000, 700, 400 and 100 left, then
                // the 100 ms wait ends in onFinish.
                handler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun cancel() {
        cancelled = true
        handler.removeCallbacks(tick)
    }

    fun start(): LocalCountDownTimer {
        // Cancelling first removes a pending tick, so restarting never leaves two chains running.
        cancel()
        cancelled = false
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        handler.post(tick)
        return this
    }
}
