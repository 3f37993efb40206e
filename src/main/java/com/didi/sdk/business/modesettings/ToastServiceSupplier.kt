/*
 * Function object that returns ToastService.getInstance() whenever it is invoked.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ToastService

object ToastServiceSupplier : () -> ToastService {
    override fun invoke() = ToastService.getInstance()
}
