/*
 * Groups what a page's renders share: one scope, one IO executor, engine lookup by the card's
 * engine name, and a render call that runs the engine through RenderViewLambda inside
 * RenderViewExLambda.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.handler.CACasperSDKEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

/**
 * The executor and scope that a page's renders share.
 */
class CARenderEngineManager(val scope: CoroutineScope) {
    /**
     * Each manager makes its own Executor view of Dispatchers.IO; work given to it runs on IO
     * threads.
     */
    val executor: Executor? = Dispatchers.IO.asExecutor()

    /** A new instance of the engine that the card names, or null when none is registered. */
    fun engineFor(card: CACasperCardModel): CARenderEngineProtocol? =
        CACasperSDKEngine.getRenderEngineInstance(card.engine ?: "")

    /** Renders the card with the engine; null when the render fails. */
    suspend fun render(
        engine: CARenderEngineProtocol,
        card: CACasperCardModel,
        context: Context,
        delegate: CACasperManagerDelegate?,
    ): View? = RenderViewExLambda {
        RenderViewLambda(engine, this, card, null, null, context, delegate).invoke()
    }.invoke()
}
