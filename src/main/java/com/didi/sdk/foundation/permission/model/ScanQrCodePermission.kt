/*
 * Describes the gallery QR-scan request to the permission service: it is optional rather than
 * compulsive, asks for WRITE_EXTERNAL_STORAGE, is not checked when a page starts, and is handled
 * by the SdCardPermission checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Storage for reading a QR code image from the gallery; request code 1 is
 * SdCardPermission.SCENE_SCAN_QR_CODE.
 */
class ScanQrCodePermission : PermissionServiceProvider.Permission {

    override fun getScene() = 5

    override fun getRequestCode() = SdCardPermission.SCENE_SCAN_QR_CODE

    override fun isCompulsive() = false

    override fun getDesc() = Manifest.permission.WRITE_EXTERNAL_STORAGE

    override fun getString() = "存储"

    override fun checkOnPageStarted() = false

    override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java
}
