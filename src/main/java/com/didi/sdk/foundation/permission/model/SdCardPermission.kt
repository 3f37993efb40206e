package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceHelper
import com.didi.sdk.foundation.permission.text.PermissionTexts

/**
 * SD卡权限
 */
class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    /**
     * Builds a new SdCardPermissionSettings object on every call; nothing is cached between calls.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission =
        SdCardPermissionSettings()

    /**
     * Like getOnH5TakePic, this returns a fresh ScanQrCodePermission on each call.
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission =
        ScanQrCodePermission()

    /**
     * The permission argument is not used, so every permission routed here shows the same request
     * title and content.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity,
                                         permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity,
                PermissionTexts.getRequestDescTitle(),
                PermissionTexts.getRequestDescContent())
    }

    override fun handlePermissionGranted(activity: FragmentActivity,
                                         callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission) {
        // With a null callback, the grant is dropped without notice.
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity : FragmentActivity,
                                        callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission) {
        // The denial is reported before the dialog appears, so the caller gets onDenied even if
        // the user later opens settings; the same callback is also handed to OpenSettingsRunnable.
        callback?.onDenied(permission)

        showPermissionDialog(activity,
                PermissionTexts.getDeniedTitle(),
                PermissionTexts.getDeniedContent(),
                ResourceHelper.getString(R.string.not_open),
                positiveText = ResourceHelper.getString(R.string.go_open),
                positiveAction = OpenSettingsRunnable(this, activity, permission, callback))
    }

    companion object {
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() share one
         * instance.
         */
        private val instance : SdCardPermission by lazy { SdCardPermission() }

        /**
         * JvmStatic lets Java call SdCardPermission.get() directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun get(): SdCardPermission = instance
    }
}
