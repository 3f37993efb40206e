/*
 * Sets up an engine through four setters and then renders a card to a View. pause and resume have
 * empty defaults, so an engine without a lifecycle needs only the five abstract members.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Executor

/**
 * A render engine (Hummer and others), registered by name with CACasperSDKEngine. Each render
 * gets a new instance, built through a public no-arg constructor.
 */
interface CARenderEngineProtocol {
    fun setContext(context: Context)

    fun setExecutor(executor: Executor?)

    fun setScope(scope: CoroutineScope)

    fun setCasperDelegate(delegate: CACasperManagerDelegate?)

    /**
     * The result can succeed with a null view.
     */
    suspend fun renderView(card: CACasperCardModel): Result<View?>

    /** The app went to the background. */
    fun pause() {}

    /** The app came back to the foreground. */
    fun resume() {}
}
