/*
 * Handles the device permission as a single shared instance built on AbsPermission. It overrides
 * the hooks that show the request explanation and that react to a grant or a denial. On denial it
 * tells the callback first, then shows a dialog whose positive button runs
 * PhoneInfoPermissionRunnable to open the permission setting.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionUtil
import com.didi.sdk.foundation.permission.R

/**
 * 设备权限
 */
class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    companion object {
        /**
         * Built on the first get() and reused after that; Kotlin's default lazy is synchronized,
         * so concurrent first calls still create one instance.
         */
        private val instance by lazy { PhoneInfoPermission() }

        /**
         * Request code that selects the first branch below; any other code takes the else branch.
         */
        const val H5_TAKE = 0

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }

    /**
     * Each call returns a new PhoneInfoPermissionParams descriptor.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        return PhoneInfoPermissionParams()
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        if (permission.requestCode == H5_TAKE) {
            showDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
        } else {
            showDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
        }
    }


    /**
     * The dialog is dismissed before the callback, so onGranted runs with no dialog still open.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        dismissDialog(activity)
        callback?.onGranted(permission)
    }

    /**
     * The callback hears of the denial first. The settings prompt is shown afterwards, and its
     * positive button opens the permission setting.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        callback?.onDenied(permission)

        val title: String
        val content: String
        if (permission.requestCode == H5_TAKE) {
            title = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            content = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            content = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // The runnable captures this instance, the activity, the descriptor and the callback, so
        // openPermissionSetting gets the same callback that saw the denial.
        showDialog(activity, title, content, PermissionUtil.getString(R.string.not_open), positiveText = PermissionUtil.getString(R.string.go_open), positiveAction = PhoneInfoPermissionRunnable(this,activity,permission,callback))
    }
}
