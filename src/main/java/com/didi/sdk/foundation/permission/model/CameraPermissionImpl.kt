/*
 * Describes the camera permission as a fixed descriptor. It names CameraPermission as its checker,
 * is not compulsive, and asks to be checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class CameraPermissionImpl internal constructor() : PermissionServiceProvider.Permission {
    override fun getString(): String {
        return "相机"
    }

    override fun getRequestCode(): Int {
        return 0
    }

    override fun getCheckerClz(): Class<*> {
        return CameraPermission::class.java
    }

    override fun getDesc(): String {
        // The description field holds the Android manifest permission constant rather than
        // user-facing text.
        return Manifest.permission.CAMERA
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun getScene(): Int {
        return 3
    }
}
