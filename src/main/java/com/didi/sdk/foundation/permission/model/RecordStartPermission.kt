/*
 * Supplies the compulsive microphone entry, checked by RecordPermission with request code 2 and
 * also checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordStartPermission : PermissionServiceProvider.Permission {
    override fun getScene(): Int = 4

    override fun getCheckerClz(): Class<RecordPermission> = RecordPermission::class.java

    /**
     * Compulsive here, unlike RecordPermissionInfo, which has the same scene, label and permission
     * string.
     */
    override fun isCompulsive(): Boolean = true

    override fun getRequestCode(): Int = 2

    override fun getString(): String = "麦克风"

    override fun getDesc(): String = Manifest.permission.RECORD_AUDIO

    override fun checkOnPageStarted(): Boolean = true
}
