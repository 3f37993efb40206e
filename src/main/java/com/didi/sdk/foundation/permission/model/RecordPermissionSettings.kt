/*
 * Describes the record-audio permission request for the permission service: its scene, request
 * code, manifest permission, display label and checker class.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordPermissionSettings : PermissionServiceProvider.Permission {

    override fun getScene() = 4

    override fun getRequestCode() = 1

    /**
     * Marked compulsive, unlike the location and storage settings.
     */
    override fun isCompulsive() = true

    override fun getDesc() = Manifest.permission.RECORD_AUDIO

    override fun getString() = "麦克风"

    override fun checkOnPageStarted() = false

    override fun getCheckerClz(): Class<RecordPermission> = RecordPermission::class.java

}
