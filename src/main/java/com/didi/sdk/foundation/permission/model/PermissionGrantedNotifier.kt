/*
 * Runnable that reports a granted permission to an optional callback when run, behaving the same
 * as GrantedCallbackNotifier.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class PermissionGrantedNotifier(private val callback: PermissionServiceProvider.RequestCallback?, private val permission: PermissionServiceProvider.Permission) : Runnable {

    override fun run() {
        // With a null callback nothing happens.
        callback?.onPermissionGranted(permission)
    }
}
