/*
 * Supplies the location entry checked by LocationPermission, which requests ACCESS_FINE_LOCATION
 * with request code 0 on every API level, is non-compulsive and is not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationHomePermission :PermissionServiceProvider.Permission {
    override fun getScene(): Int = 1

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun isCompulsive(): Boolean = false

    override fun getRequestCode(): Int = 0

    override fun getString(): String = "定位"

    override fun getDesc(): String = Manifest.permission.ACCESS_FINE_LOCATION

    override fun checkOnPageStarted(): Boolean = false

}
