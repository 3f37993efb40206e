/*
 * Describes the fine-location permission request for the permission service: its scene, request
 * code, manifest permission, display label and checker class.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionSettings : PermissionServiceProvider.Permission {

    override fun getScene() = 1

    override fun getRequestCode() = 2

    /**
     * Not compulsive, unlike the record-audio settings.
     */
    override fun isCompulsive() = false

    override fun getDesc() = Manifest.permission.ACCESS_FINE_LOCATION

    override fun getString() = "定位"

    /**
     * Not checked when a page starts.
     */
    override fun checkOnPageStarted() = false

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

}
