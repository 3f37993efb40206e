/*
 * Reports a granted record permission to the callback, if one is present, and then marks it
 * handled; this is the reverse of the order used in the denied path.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionHandleGranted(
    private val recordPermission: RecordPermission,
    private val callback: PermissionServiceProvider.PermissionCallback?,
    private val permission: PermissionServiceProvider.Permission
) : () -> Unit {
    override fun invoke() {
        handleGranted()
    }

    fun handleGranted() {
        callback?.onGranted(permission)
        recordPermission.markHandled(permission)
    }
}
