/*
 * Singleton camera permission handler built on AbsPermission: it hands out scene permission
 * objects, shows the camera rationale before a request, passes grants straight to the callback,
 * and on denial opens a two-button dialog. The dialog's runnables either report the denial or
 * retry the grant through this same instance. Callers reach it through get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceHelper

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {
    /**
     * Each of the three scene getters builds a new permission object on every call; none is
     * cached.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission =
        CameraPermissionImpl()

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission =
        CameraScanPermission()

    override fun getOnScanCode(): PermissionServiceProvider.Permission =
        CameraFaceVerifyPermission()

    /**
     * The same camera title and description are shown whatever permission is passed in.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, PermissionTexts.Camera.getTitle(), PermissionTexts.Camera.getDesc())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        callback?.onGranted(permission)
    }

    /**
     * Denial is not reported to the callback here: the "not open" button runs
     * PermissionDeniedRunnable, and the "go open" button runs PermissionGrantRunnable with this
     * instance.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        showPermissionDialog(activity,
            PermissionTexts.Camera.getDeniedTitle(),
            PermissionTexts.Camera.getDeniedDesc(),
            ResourceHelper.getString(R.string.not_open),
            PermissionDeniedRunnable(callback, permission),
            ResourceHelper.getString(R.string.go_open),
            PermissionGrantRunnable(this, activity, permission, callback)
        )
    }

    companion object {
        /**
         * Scene codes for camera use, labelled face verification, H5 photo and code scan.
         */
        const val SCENE_FACE_VERITY = 0     //刷脸
        const val SCENE_H5_TAKE_PIC = 1     //H5 拍照
        const val SCENE_SCAN_CODE = 2       //扫码

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() still share
         * one instance.
         */
        private val instance: CameraPermission by lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission = instance
    }
}
