/*
 * Keeps protocol handlers and render engine classes in one map. Handlers are keyed by Class and
 * engines by String, so the two kinds of entry cannot overwrite each other.
 */
package com.didi.casper.core.handler

import com.didi.casper.core.render.CARenderEngineProtocol

/**
 * 作为Casper全局设计的Handler工厂
 */
object HandlerFactory {

    // Holds both protocol -> handler and engine name -> engine class entries
    private val handlers: MutableMap<Any, Any> = LinkedHashMap()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        // Registering the same protocol again replaces the earlier handler.
        handlers.put(protocol, handler)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        handlers.put(engine, clazz)
    }

    fun classForEngineName(engine: String): Class<*>? {
        val o = handlers[engine]
        // A name that was never registered ends in null.
        if (o is Class<*>) {
            return o
        }
        return null
    }
}
