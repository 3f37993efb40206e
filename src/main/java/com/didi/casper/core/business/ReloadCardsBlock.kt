/*
 * Hands a reload request straight to the container's reloadCards, doing nothing else.
 */
package com.didi.casper.core.business

class ReloadCardsBlock(private val container: CACasperFeedContainer) {
    fun execute() {
        container.reloadCards()
    }
}
