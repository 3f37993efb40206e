/*
 * Location permission descriptor with fixed values: request code 3, scene 2, checked on page
 * start, compulsive, and checked by LocationPermission.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionInfo internal constructor() : PermissionServiceProvider.Permission {

    /**
     * On API 29 (Q) this returns ACCESS_BACKGROUND_LOCATION; on API 28 it returns
     * ACCESS_FINE_LOCATION.
     */
    override fun getDesc(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        else Manifest.permission.ACCESS_FINE_LOCATION

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java
    override fun checkOnPageStarted(): Boolean = true
    override fun isCompulsive(): Boolean = true
    override fun getRequestCode(): Int = 3
    override fun getString(): String = "定位"
    override fun getScene(): Int = 2
}
