/*
 * Function object that writes the response's online flag into an Intent under the "isOnline" extra
 * and returns the same Intent, so calls can be chained.
 */
package com.didi.sdk.business.carstatus

import android.content.Intent
import com.didi.sdk.business.api.OnlineStateServiceProvider

/**
 * Writes the online flag of the status response into the Intent and returns that same Intent.
 */
class OnlineStatusLambda(private val data: OnlineStateServiceProvider.GetOnlineStatusResponse.Data) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return intent.putExtra("isOnline", data.isOnline)
    }
}
