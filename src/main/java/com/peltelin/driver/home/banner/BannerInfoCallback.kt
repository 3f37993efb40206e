/*
 * Handles the banner request result: a non-null list is stored through HomeBanner, and a failure
 * may show the pending popup and be tracked.
 */
package com.peltelin.driver.home.banner

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.BannerTracker

class BannerInfoCallback : NetRequestCallback<ArrayList<BannerResponse.Data>?> {
    public override fun onReceiveResponse(id: String?, response: ArrayList<BannerResponse.Data>?) {
        if (!HomeBanner.isBlocked() && response != null) {
            // The popup check uses the last activity, so the list is dropped rather than stored
            // when that activity refuses popups.
            if (ActivityService.instance().canShowPopup(BaseRawActivity.lastActivity())) {
                HomeBanner.setBlocked(false)
                HomeBanner.storePopups(response)
            }
        }
    }

    public override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
        // Falls back to the pending popup only while HomeBanner isn't blocked and MainActivity is
        // on top.
        if (!HomeBanner.isBlocked() && HomeBanner.pendingPopup() != null && BaseRawActivity.topActivity() is MainActivity) {
            HomeBanner.pendingPopup()!!.show()
        }
        // Compared by message text, so the local network error is never tracked.
        if (ResourceUtils.getString(R.string.driver_sdk_local_err_network) != baseNetResponse.errmsg) {
            BannerTracker.trackError("d_swan_popup", 2, null)
        }
    }
}
