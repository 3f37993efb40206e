/*
 * Renders one card through a configured engine and reports the outcome. invoke passes the context,
 * the manager's executor and scope, and the delegate to the engine, then calls renderView. On
 * success it feeds the batch listener and logs a monitor event with type 1; on failure it logs
 * type 0.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.business.model.CACasperCardModel

internal class RenderViewLambda(
    private val engine: CARenderEngineProtocol,
    private val manager: CARenderEngineManager,
    private val cardModel: CACasperCardModel,

    private val batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)?,
    private val batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)?,
    private val context: Context,
    private val casperDelegate: CACasperManagerDelegate?
) {
    suspend fun invoke(): View? {
        val start = System.currentTimeMillis()
        // Start time used for the batch duration; the block may override it
        val blockStart = batchCardRenderStartTimeBlock?.invoke(cardModel, start) ?: start
        // These setters run on every invoke, before renderView, so the engine renders with this
        // call's context and the manager's executor and scope.
        engine.setContext(context)
        engine.setExecutor(manager.executor)
        engine.setScope(manager.scope)
        engine.setCasperDelegate(casperDelegate)
        val result = engine.renderView(cardModel)
        // 渲染成功之后，埋点上报
        if (result.isSuccess) {
            val end = System.currentTimeMillis()
            // Measured from blockStart: with start 1000, an override of 900 and end 1300, the
            // listener gets 400.
            val renderDuration = end - blockStart
            batchRenderDurationListener?.invoke(cardModel, renderDuration)
            val params: MutableMap<String, Any> = mutableMapOf("type" to 1)
            // Unlike the listener's value, this counts from this call's own start, giving 300 in
            // that example.
            params["duration"] = end - start
            params.putAll(cardModel.toMonitorParams())
            CasperLog.onCAEvent("tech_casper_monitor_instance_render_result", params)
        }
        // 渲染失败之后，埋点上报
        result.exceptionOrNull()?.let {
            val param = mutableMapOf<String, Any>("type" to 0)
            param.putAll(cardModel.toMonitorParams())
            CasperLog.onCAEvent("tech_casper_monitor_instance_render_result", param)
        }
        return if (result.isFailure) null else result.getOrNull()
    }
}
