/*
 * Keeps the global CACasperConfig and forwards handler and render engine registration and lookup
 * to HandlerFactory. Getting an engine instance first resolves the name to its registered class,
 * then hands that class to CARenderEngineFactory.
 */
package com.didi.casper.core.handler

import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineFactory
import com.didi.casper.core.render.CARenderEngineProtocol

/**
 * Casper sdk操作入口
 */
object CACasperSDKEngine {

    /**
     * Reading this before initSDKEnvironmentWithConfig has run throws
     * UninitializedPropertyAccessException, because lateinit has no default value.
     */
    private lateinit var config: CACasperConfig

    fun getCACasperConfig(): CACasperConfig {
        return config
    }

    fun initSDKEnvironmentWithConfig(cfg: CACasperConfig) {
        config = cfg
    }

    fun registerRenderEngine(engineName: String, renderEngineClazz: Class<out CARenderEngineProtocol>) {
        HandlerFactory.registerRenderEngine(engineName, renderEngineClazz)
    }

    fun getRenderEngineInstance(engineName: String): CARenderEngineProtocol? {
        // An unregistered name gives a null class here.
        return CARenderEngineFactory.createRenderEngine(HandlerFactory.classForEngineName(engineName))
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        HandlerFactory.registerHandler(handler, protocol)
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return HandlerFactory.handlerForProtocol(protocol)
    }
}
