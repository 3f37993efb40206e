/*
 * Callback base for a countdown; desc defaults to empty text and is open, so subclasses may
 * override it.
 */
package com.didi.sdk.business.orderselector.view.instant_list

/**
 * What a countdown does on each tick (milliseconds left) and at its end; desc is its text.
 */
abstract class CountDownListener(desc: String = "") {
    open var desc: String = desc

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}
