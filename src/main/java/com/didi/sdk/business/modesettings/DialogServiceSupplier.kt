/*
 * Lets callers pass a () -> DialogService; invoke simply returns DialogService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.DialogService

object DialogServiceSupplier : () -> DialogService{
    override fun invoke(): DialogService {
        return DialogService.getInstance()
    }

}
