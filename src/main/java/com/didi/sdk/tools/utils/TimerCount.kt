package com.didi.sdk.tools.utils

/**
 * A main-thread count-down that can be started and cancelled; subclasses say what a tick and the
 * end do.
 */
abstract class TimerCount(millisInFuture: Long, countDownInterval: Long) :
    LocalCountDownTimer(millisInFuture, countDownInterval)
