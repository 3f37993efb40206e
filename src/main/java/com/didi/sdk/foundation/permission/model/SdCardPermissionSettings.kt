/*
 * Describes the external-storage write permission request for the permission service: its scene,
 * request code, manifest permission, display label and checker class.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class SdCardPermissionSettings : PermissionServiceProvider.Permission {

    override fun getScene() = 5

    override fun getRequestCode() = 0

    /**
     * Not compulsive, matching the location settings.
     */
    override fun isCompulsive() = false

    override fun getDesc() = Manifest.permission.WRITE_EXTERNAL_STORAGE

    override fun getString() = "存储"

    /**
     * Not checked when a page starts.
     */
    override fun checkOnPageStarted() = false

    override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java
}
