/*
 * Fixed Chinese texts for the camera permission: its explanation and its denial prompt, written in
 * code instead of taken from resources.
 */
package com.didi.sdk.foundation.permission

/**
 * 权限说明文案
 */
object PermissionTexts {

    /**
     * 相机：刷脸、H5 拍照、扫码共用
     */
    object Camera {
        fun getTitle(): String = "相机权限使用说明"

        fun getDesc(): String = "用于刷脸验证身份、拍照上传和扫码"

        fun getDeniedTitle(): String = "相机权限未开启"

        fun getDeniedDesc(): String = "刷脸、拍照和扫码需要相机权限，请在系统设置中开启"
    }
}
