/*
 * Counts down a dialog's auto-dismiss time and reports to the fragment. Each tick passes the
 * remaining and elapsed whole seconds, and the end passes the total duration in seconds.
 */
package com.didi.sdk.business.view.dialog.hundredtenkdqhapn

import com.didi.sdk.tools.utils.LocalCountDownTimer

class DismissTimer(
    private val totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    val listener: AbsDialogFragment
) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Whole seconds, truncated: 5999 ms gives 5.
     */
    private val duration = totalMillis / 1000

    fun getShowDurationInSecond(): Long {
        return duration
    }

    override fun onTick(millisUntilFinished: Long) {
        val remaining = millisUntilFinished / 1000
        if (remaining > 0) {
            // Example: totalMillis 5000 with 3200 ms left gives remaining 3 and passed 2.
            val passed = duration - remaining
            listener.onDismissCountdownTick(remaining.toInt(), passed.toInt())
        } else {
            // Less than one whole second left: stop and finish right away
            cancel()
            onFinish()
        }
    }

    override fun onFinish() {
        listener.onDismissCountdownEnd(duration)
    }
}
