/*
 * Runnable that reports a denial of the given permission; if the callback is null, running it does
 * nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionDeniedRunnable(val callback: PermissionServiceProvider.PermissionCallback?,
                               val permission: PermissionServiceProvider.Permission):Runnable{
    override fun run() {
        callback?.onDenied(permission)
    }
}
