package com.didi.casper.core.business

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DisplayStateChangeBlock(
    private val container: CACasperFeedContainer,
    private val pageShow: Boolean
) {

    /**
     * Cancels any running pass, waits 200 ms in the caller's coroutine, then launches a new pass
     * in the given scope.
     */
    suspend fun update(coroutineScope: CoroutineScope) {
        // Cancel the pending pass and wait briefly before starting a new one
        container.displayJob?.cancel()
        delay(200)
        container.displayJob = coroutineScope.launch {
            CardDisplayUpdater(container, pageShow).update()
        }
    }

}
