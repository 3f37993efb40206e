/*
 * Function object that returns LayoutInflater.from(AppInfo.appContext), looked up again on every
 * call.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater

internal object ExtFunctionUtilLayoutInflater : () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        return LayoutInflater.from(AppInfo.appContext)
    }
}
