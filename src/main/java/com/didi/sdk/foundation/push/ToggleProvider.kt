/*
 * Supplies ToggleService through getInstance() on every invocation, keeping no reference.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

internal class ToggleProvider : () -> ToggleService {
    override fun invoke(): ToggleService = ToggleService.getInstance()
}
