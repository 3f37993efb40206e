/*
 * Supplies the non-compulsive microphone entry, checked by RecordPermission with request code 0
 * and also checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest.permission.RECORD_AUDIO
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordPermissionInfo: PermissionServiceProvider.Permission {
    override fun getScene(): Int = 4

    override fun getCheckerClz(): Class<RecordPermission> = RecordPermission::class.java

    /**
     * This flag and the request code are the only differences from RecordStartPermission.
     */
    override fun isCompulsive(): Boolean = false

    override fun getRequestCode(): Int = 0

    override fun getString(): String = "麦克风"

    override fun getDesc(): String = RECORD_AUDIO

    override fun checkOnPageStarted(): Boolean = true
}
