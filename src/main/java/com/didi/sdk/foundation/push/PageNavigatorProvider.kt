/*
 * Supplies PageJumpService by calling getInstance() on each invocation of this function.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

internal class PageNavigatorProvider : () -> PageJumpService {
    override fun invoke(): PageJumpService = PageJumpService.getInstance()
}
