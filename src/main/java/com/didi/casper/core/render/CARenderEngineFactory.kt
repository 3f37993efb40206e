/*
 * Creates a render engine from a class through newRenderEngineInstance, with a nullable class
 * passed on.
 */
package com.didi.casper.core.render

object CARenderEngineFactory {
    fun createRenderEngine(clazz: Class<*>?): CARenderEngineProtocol? = clazz.newRenderEngineInstance()
}
