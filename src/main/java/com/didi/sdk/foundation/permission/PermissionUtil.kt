/*
 * Passes a string resource id to ResourceUtils and returns its text.
 */
package com.didi.sdk.foundation.permission

import androidx.annotation.StringRes
import com.didi.sdk.foundation.tools.ResourceUtils

/**
 * Strings of the application context.
 */
object PermissionUtil {

    fun getString(@StringRes resId: Int): String = ResourceUtils.getString(resId)
}
