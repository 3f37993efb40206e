/*
 * Shows each emitted DialogInfo through the dialog service from DialogServiceProviderFactory,
 * using the fragment's activity and dialogListener, with null passed as the third argument.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProviderFactory

class DialogInfoObserver(private val fragment: InstantOrderListFragment) :
    Observer<DialogServiceProvider.DialogInfo> {
    override fun onChanged(t: DialogServiceProvider.DialogInfo) {
        DialogServiceProviderFactory.get().show(fragment.activity, t, null, fragment.dialogListener)
    }
}
