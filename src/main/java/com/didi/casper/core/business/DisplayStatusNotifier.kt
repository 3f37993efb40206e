/*
 * Logs a card's new display state with the container's class name. It then sends that state
 * through the container's event dispatcher as a displayStatusDidChange event carrying the given
 * params.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.business.model.CACasperCardModel

class DisplayStatusNotifier(
    private val container: CACasperFeedContainer,
    private val card: CACasperCardModel,
    private val isShowInWindow: Boolean,
    private val params: Map<String, Any?>
) {

    fun dispatch() {
        CasperLog.log("${container::class.java.simpleName} displayStatusDidChange id:${card.id} show: $isShowInWindow")
        container.eventDispatcher.dispatch(card, "displayStatusDidChange", params)
    }
}
