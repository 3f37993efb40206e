/*
 * Every invoke of this function object returns PushService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.push.PushService

object PushServiceSupplier : () -> PushService {
    override fun invoke(): PushService =  PushService.getInstance()
}
