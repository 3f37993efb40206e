@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.business

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadCardsContinuation(
    val outer: CACasperPreviewManager,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var label = 0
    var l0: Any? = null
    var l1: Any? = null
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the state bits, flagging downloadCards that this call is
        // a resume.
        label = label or Int.MIN_VALUE
        return outer.downloadCards(null, this)
    }

}
