/*
 * Decides, for each valid card in the container, whether it is on screen and acts only on cards
 * whose shown state changed: it stores the new state, tells the visibility listener when a card
 * becomes visible, and sends a display event on the main thread.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import com.didi.casper.core.base.protocol.CasperLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardDisplayUpdater(
    private val container: CACasperFeedContainer,
    private val pageShow: Boolean
) {

    suspend fun update() {
        val localRect = Rect()
        // When pageShow is false the rect is never filled, and every card is treated as hidden.
        if (pageShow) {
            container.containerView.getGlobalVisibleRect(localRect)
        }
        runCatching {
            container.cardModels
                .asSequence()
                .filter(CardValidityFilter)
                .forEach { cardModel ->
                    val isShowInWindow = pageShow && (cardModel.view?.getLocalVisibleRect(localRect) ?: false)
                    val id = cardModel.id ?: ""
                    val oldCardIModel = container.findCardView(id)
                    // This is null when no card view is found for the id, so the check below never
                    // matches and the change is reported.
                    val oldShowInWindow = oldCardIModel?.isShow
                    // Only cards whose display state changed are notified
                    if (oldShowInWindow == isShowInWindow) return@forEach
                    oldCardIModel?.isShow = isShowInWindow
                    val params = mapOf("onDisplay" to isShowInWindow)
                    if (isShowInWindow) {
                        container.visibilityListener?.onCardVisible(oldCardIModel)
                    }
                    withContext(Dispatchers.Main) {
                        DisplayStatusNotifier(container, cardModel, isShowInWindow, params)
                            .dispatch()
                    }
                }
        }.onFailure {
            CasperLog.log(it)
        }
    }
}
