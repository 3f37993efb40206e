/*
 * Reports a cancelled request: runs the callback's loading function, then passes its request to
 * onRequestCancelled.
 */
package com.didi.sdk.business.orderselector.view.instant_list

class RequestCancelRunnable(private val callback: InstantOrderListPresenter.Callback) : Runnable {
    override fun run() {
        callback.loading().invoke()
        callback.view().onRequestCancelled(callback.request())
    }
}
