/*
 * Renders a card by reading its script bundle off the main thread, from the cache or by download,
 * then evaluating it in a new HummerContext with the hummerx components registered and returning
 * its root view. The setters must come first, since context is lateinit. The last context is kept
 * so pause and resume reach it.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.CALoader
import com.didi.casper.core.loader.cache.CACache
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.hummer.context.HummerContext
import com.didi.hummer.hundredtenyenboht.HummerxComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.Executor

/**
 * The Hummer render engine, registered as "hummer": runs the card's script bundle in a new Hummer
 * context that holds the hummerx components, and gives the context's root view.
 */
class CAHummerRenderEngine : CARenderEngineProtocol {
    /**
     * Calling renderView before setContext throws, and runCatching turns that into a failed
     * Result.
     */
    private lateinit var context: Context
    private var executor: Executor? = null
    private var scope: CoroutineScope? = null
    private var casperDelegate: CACasperManagerDelegate? = null
    private var hummerContext: HummerContext? = null

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun setExecutor(executor: Executor?) {
        this.executor = executor
    }

    override fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun setCasperDelegate(delegate: CACasperManagerDelegate?) {
        casperDelegate = delegate
    }

    /** Fails when the card has no bundle (not cached and nothing to download) or it can't be read. */
    override suspend fun renderView(card: CACasperCardModel): Result<View?> = runCatching {
        val id = card.id ?: ""
        // Runs on the given executor, or on Dispatchers.IO when none was set.
        val (name, script) = withContext(executor?.asCoroutineDispatcher() ?: Dispatchers.IO) {
            // The cache is tried first; the download runs only when the card needs one, and a
            // result that is not a File fails the cast.
            val bundle = CACache.get(id)
                ?: if (card.needsDownload()) CALoader.download(card.id, card.params) as File
                else error("no bundle for card $id")
            bundle.name to bundle.readText()
        }
        val jsContext = HummerContext(context)
        // Registered before evaluation, so the components exist when the script runs.
        HummerxComponents.register(jsContext)
        jsContext.evaluateJavaScript(script, name)
        // Stored only after the script ran, so a failed render keeps the previous context for
        // pause and resume.
        hummerContext = jsContext
        jsContext.rootView
    }

    override fun pause() {
        hummerContext?.onPause()
    }

    override fun resume() {
        hummerContext?.onResume()
    }
}
