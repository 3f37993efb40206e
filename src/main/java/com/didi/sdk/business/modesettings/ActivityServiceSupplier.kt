/*
 * Zero-argument function object that returns ActivityService.getInstance() on every invoke.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ActivityService

object ActivityServiceSupplier : () -> ActivityService {
    override fun invoke() = ActivityService.getInstance()
}
