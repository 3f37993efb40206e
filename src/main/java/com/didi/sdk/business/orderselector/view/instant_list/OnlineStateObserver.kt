/*
 * Hands each non-null online-status response to OnlineStateService, but only while the fragment is
 * at least RESUMED. Responses that arrive at other times are dropped, not queued.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider

class OnlineStateObserver(private val fragment: InstantOrderListFragment) : Observer<OnlineStateServiceProvider.SetOnlineStatusResponse> {
    private fun onOnlineStatusResult(onlineStatusResponse: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        onlineStatusResponse?.also {
            // A response that arrives in STARTED after onPause, for example, is skipped and never
            // retried by this observer.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                OnlineStateService.getInstance().handleResponse(it)
            }
        }
    }

    override fun onChanged(t: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        onOnlineStatusResult(t)
    }
}
