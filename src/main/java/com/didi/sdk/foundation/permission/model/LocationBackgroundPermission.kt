/*
 * Supplies the location entry checked by LocationPermission with request code 1; unlike
 * LocationHomePermission, it is also checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationBackgroundPermission : PermissionServiceProvider.Permission {
    override fun getScene(): Int = 2

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun isCompulsive(): Boolean = false

    override fun getRequestCode(): Int = 1

    override fun getString(): String = "定位"

    /**
     * ACCESS_BACKGROUND_LOCATION exists only from API 29, so on API 28, for example, this returns
     * ACCESS_FINE_LOCATION instead.
     */
    override fun getDesc(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ACCESS_BACKGROUND_LOCATION else ACCESS_FINE_LOCATION

    override fun checkOnPageStarted(): Boolean = true
}
