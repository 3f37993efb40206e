/*
 * Fixed strings: a title and body explaining the storage request, and a title and body for its
 * denial.
 */
package com.didi.sdk.foundation.permission.text

/**
 * 存储权限说明文案
 */
object PermissionTexts {

    fun getRequestDescTitle(): String = "存储权限使用说明"

    fun getRequestDescContent(): String = "用于保存图片，以及识别相册中的二维码"

    fun getDeniedTitle(): String = "存储权限未开启"

    fun getDeniedContent(): String = "保存图片和识别相册二维码需要存储权限，请在系统设置中开启"
}
