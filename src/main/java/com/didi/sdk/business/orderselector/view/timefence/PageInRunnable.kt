/*
 * Wraps the fragment's page-in animation as a Runnable that can run later.
 */
package com.didi.sdk.business.orderselector.view.timefence

/**
 * 页面仍在时执行页面切入动画
 */
class PageInRunnable(private val fragment: TimeFenceInterceptFragment) : Runnable {

    override fun run() {
        if (!fragment.isAdded || fragment.isRemoving) {
            return
        }
        fragment.animOnPageIn()
    }
}
