/*
 * Supplies the compulsive camera permission entry, checked by CameraPermission with request code 2
 * and not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class CameraScanPermission : PermissionServiceProvider.Permission {
    override fun getScene(): Int = 3

    override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java

    /**
     * Compulsive here, unlike CameraFaceVerifyPermission, which has the same scene, label and
     * permission string.
     */
    override fun isCompulsive(): Boolean = true

    override fun getRequestCode(): Int = 2

    override fun getString(): String = "相机"

    override fun getDesc(): String = Manifest.permission.CAMERA

    override fun checkOnPageStarted(): Boolean = false
}
