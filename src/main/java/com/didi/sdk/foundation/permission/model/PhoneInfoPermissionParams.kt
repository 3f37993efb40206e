/*
 * Supplies fixed values that describe the phone-state permission: a label, scene 6, the checker
 * class PhoneInfoPermission and that class's H5_TAKE request code.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class PhoneInfoPermissionParams : PermissionServiceProvider.Permission {

    override fun getString(): String {
        return "读取设备信息"
    }

    override fun getScene(): Int {
        return 6
    }

    /**
     * Returns the manifest permission name rather than descriptive text; the readable label comes
     * from getString.
     */
    override fun getDesc(): String {
        return Manifest.permission.READ_PHONE_STATE
    }

    override fun getCheckerClz(): Class<PhoneInfoPermission> {
        return PhoneInfoPermission::class.java
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getRequestCode(): Int {
        return PhoneInfoPermission.H5_TAKE
    }

}
