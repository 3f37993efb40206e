/*
 * A zero-argument function object that calls ActivityService.getInstance() on every invocation and
 * caches nothing itself.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

internal class ActivityServiceProvider : () -> ActivityService {
    override fun invoke(): ActivityService {
        return ActivityService.getInstance()
    }
}
