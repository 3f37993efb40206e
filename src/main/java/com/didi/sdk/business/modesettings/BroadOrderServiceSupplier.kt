/*
 * Usable as a () -> BroadOrderService lambda; each call delegates to
 * BroadOrderService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.broadorder.BroadOrderService

object BroadOrderServiceSupplier : () -> BroadOrderService {
    override fun invoke(): BroadOrderService = BroadOrderService.getInstance()
}
