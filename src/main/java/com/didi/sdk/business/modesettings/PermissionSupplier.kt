/*
 * Function object usable as () -> PermissionService, returning PermissionService.getInstance() per
 * call.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.PermissionService

object  PermissionSupplier :()->PermissionService {
    override fun invoke(): PermissionService {
        return PermissionService.getInstance()
    }
}
