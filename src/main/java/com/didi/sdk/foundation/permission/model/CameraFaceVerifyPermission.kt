/*
 * Supplies the non-compulsive camera permission entry, checked by CameraPermission with request
 * code 1 and not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class CameraFaceVerifyPermission : PermissionServiceProvider.Permission {
    override fun getScene(): Int = 3

    override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java

    /**
     * This flag and the request code are the only differences from CameraScanPermission.
     */
    override fun isCompulsive(): Boolean = false

    override fun getRequestCode(): Int = 1

    override fun getString(): String = "相机"

    override fun getDesc(): String = Manifest.permission.CAMERA

    override fun checkOnPageStarted(): Boolean = false
}
