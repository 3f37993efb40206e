/*
 * Forwards every observed string, null included, to ToastService; being an object, one instance
 * serves all observers.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.api.ToastService

object ToastObserver : Observer<String> {
    override fun onChanged(t: String?) {
        onToast(t)
    }

    private fun onToast(msg: String?) {
        ToastService.getInstance().show(msg)
    }
}
