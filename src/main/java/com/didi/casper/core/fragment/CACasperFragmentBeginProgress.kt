/*
 * Raises the progress bar by 10 every 200 ms, fifty times, about ten seconds in all.
 */
package com.didi.casper.core.fragment

import kotlinx.coroutines.delay

internal suspend fun beginProgress(fragment: CACasperFragment) {
    repeat(50) {
        fragment.progressBar?.progress = (fragment.progressBar?.progress ?: 0) + 10
        delay(200)
    }
}
