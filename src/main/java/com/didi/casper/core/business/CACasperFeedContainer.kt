/*
 * Keeps a feed of rendered cards inside one container. reloadCards fetches the card JSON for
 * cardIds, renders each card with its engine through a shared CARenderEngineManager, swaps the new
 * views in and stores the models. Every scroll, resume, pause or reload launches a
 * DisplayStateChangeBlock update. All work runs in scope, by default on the main thread.
 */
package com.didi.casper.core.business

import android.view.ViewGroup
import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.core.render.CARenderEngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A feed of Casper cards in containerView: fetches the cards by id, renders each with the engine
 * it names, and tells each card when its display state changes (on scroll, resume and pause).
 */
class CACasperFeedContainer(
    val containerView: ViewGroup,
    private val cardIds: List<String>,
    val eventDispatcher: EventDispatcher,
    private val scope: CoroutineScope = MainScope(),
) {
    fun interface VisibilityListener {
        fun onCardVisible(card: CACasperCardModel?)
    }

    /** Sends an event to a card's script. */
    fun interface EventDispatcher {
        fun dispatch(card: CACasperCardModel, event: String, params: Map<String, Any?>)
    }

    /**
     * Holds only the cards the host answered, in cardIds order; a card whose render gave no view
     * stays here with a null view.
     */
    var cardModels: List<CACasperCardModel> = emptyList()
        private set
    var visibilityListener: VisibilityListener? = null
    var displayJob: Job? = null
    private var pageShow = true
    private val renderManager = CARenderEngineManager(scope)

    init {
        containerView.viewTreeObserver.addOnScrollChangedListener { updateDisplayState() }
    }

    fun findCardView(id: String): CACasperCardModel? = cardModels.firstOrNull { it.id == id }

    fun onResume() {
        pageShow = true
        updateDisplayState()
    }

    fun onPause() {
        pageShow = false
        updateDisplayState()
    }

    private fun updateDisplayState() {
        // pageShow is read when the launched coroutine runs, not at launch time, so with a
        // dispatching scope a pause followed at once by a resume updates twice with true.
        scope.launch { DisplayStateChangeBlock(this@CACasperFeedContainer, pageShow).update(scope) }
    }

    /** Fetches the cards again and puts their new views in place of the old ones. */
    fun reloadCards() {
        scope.launch {
            val json = CACasperCardRepository.fetchCards(cardIds, CACasperSDKEngine.getCACasperConfig().extensions)
                .getOrElse {
                    CasperLog.log(it)
                    return@launch
                }
            val models = cardIds.mapNotNull { json[it] }.map { CACasperCardModel.fromJson(it) }
            models.forEach { card ->
                card.view = renderManager.engineFor(card)?.let {
                    renderManager.render(it, card, containerView.context, null)
                }
            }
            // Old views are removed only after every new render has finished, so the feed is not
            // left empty while loading.
            containerView.removeAllViews()
            models.forEach { card -> card.view?.let { containerView.addView(it) } }
            cardModels = models
            updateDisplayState()
        }
    }
}
