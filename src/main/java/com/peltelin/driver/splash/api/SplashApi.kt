/*
 * Wraps the two splash-banner requests, both sent through NetManager.
 */
package com.peltelin.driver.splash.api

import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.splash.model.BannerResponse

/**
 * The banner requests.
 */
object SplashApi {

    /** Asks for the popup banners of the home page. */
    fun requestPopupBanners(callback: NetRequestCallback<ArrayList<BannerResponse.Data>?>) {
        // The reply is a list of banner data, handed straight to the caller's callback.
        NetManager.getInstance().send(NetRequest.Builder().path("splash/popups").build(), callback)
    }

    /** Tells the server that a banner was clicked; the answer is not read. */
    fun reportBannerClick(bannerId: String?) {
        // A null callback means the reply and any failure are not handled here.
        NetManager.getInstance().send(NetRequest.Builder().path("splash/bannerClick").param("bannerId", bannerId).build(), null)
    }
}
