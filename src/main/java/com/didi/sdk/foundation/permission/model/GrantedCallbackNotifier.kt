/*
 * Hands a callback the news that a permission was granted, packaged as a Runnable so it can run
 * later.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class GrantedCallbackNotifier(private val callback: PermissionServiceProvider.RequestCallback?, private val permission: PermissionServiceProvider.Permission) : Runnable {

    override fun run() {
        // A null callback makes this a no-op.
        callback?.onPermissionGranted(permission)
    }
}
