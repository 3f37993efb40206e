/*
 * Fixed description of the audio-record permission: RECORD_AUDIO as its description, not
 * compulsive, checked by RecordPermission, checked on page start, scene 4.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordPermissionOnJsCall internal constructor():PermissionServiceProvider.Permission {
    override fun getRequestCode(): Int {
        // With request code 3, a denial goes to the fallback-dialog branch of
        // RecordPermissionHandleDenied.
        return 3
    }

    override fun getString(): String {
        return "麦克风"
    }

    override fun getDesc(): String {
        return Manifest.permission.RECORD_AUDIO
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun getScene(): Int {
        return 4
    }

}
