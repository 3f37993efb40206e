/*
 * Builds the key-value maps that web pages receive. getUserInfo reads uid, token and phone from
 * the driver service, and getSystemInfo reads the OS release, device model, app version and screen
 * size in pixels from the given activity.
 */
package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.os.Build
import com.didi.sdk.business.api.DriverInfoService
import com.peltelin.driver.AppConstants

/**
 * What web and dynamic pages may know of the driver and of the device.
 */
object HybridInfoProvider {

    @JvmStatic
    fun getUserInfo(): Map<String, Any?>? {
        val driver = DriverInfoService.getInstance()
        // Read anew on every call, so a changed login shows up at once.
        return mapOf("uid" to driver.getUid(), "token" to driver.getToken(), "phone" to driver.getPhone())
    }

    /** The extra argument is not read. */
    @JvmStatic
    fun getSystemInfo(activity: Activity, extra: Any?): Map<String, Any?>? {
        val metrics = activity.resources.displayMetrics
        return mapOf(
            "os" to "android",
            "osVersion" to Build.VERSION.RELEASE,
            "model" to Build.MODEL,
            "appVersion" to AppConstants.VERSION_NAME,
            "screenWidth" to metrics.widthPixels,
            "screenHeight" to metrics.heightPixels
        )
    }
}
