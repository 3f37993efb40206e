/*
 * Runs the preview downloads as a hand-built state machine: state 0 saves the cards and starts the
 * download coroutine inside coroutineScope, and state 1 unwraps the result it is resumed with.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/**
 * Pre-downloads preview cards. downloadCards is a suspend function written out by hand: its
 * state lives in DownloadCardsContinuation, which calls it again with the sign bit of the label
 * set when the downloads resume it.
 */
class CACasperPreviewManager {

    fun downloadCards(cards: List<CACasperCardModel>?, continuation: Continuation<Any?>): Any? {
        val cont = if (continuation is DownloadCardsContinuation && continuation.label and Int.MIN_VALUE != 0) {
            // Clears the sign bit: label 1 marked as a resume is Int.MIN_VALUE + 1, and
            // subtracting Int.MIN_VALUE gives back 1.
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            DownloadCardsContinuation(this, continuation)
        }
        when (cont.label) {
            0 -> {
                cont.l0 = cards
                cont.label = 1
                val coroutine = DownloadCardsCoroutine(cont, cards ?: emptyList())
                // coroutineScope returns only after every child coroutine started in it has
                // finished.
                val block: suspend () -> Any? = { coroutineScope { with(coroutine) { invoke() } } }
                // COROUTINE_SUSPENDED, or the results when every download was done at once.
                return block.startCoroutineUninterceptedOrReturn(cont)
            }
            1 -> return (cont.result as Result<*>).getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
