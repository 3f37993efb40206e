/*
 * Creates a render engine from a Class by reflection; if that fails, it logs the error and returns
 * null.
 */
package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.CasperLog

internal fun Class<*>?.newRenderEngineInstance(): CARenderEngineProtocol? {
    val result = kotlin.runCatching { this?.newInstance() as? CARenderEngineProtocol }
    result.exceptionOrNull()?.also { CasperLog.logError(it) }
    return result.getOrNull()
}
