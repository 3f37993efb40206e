/*
 * Declares an optional setup hook for render modules; its default does nothing.
 */
package com.didi.casper.core.render

interface RenderModuleProtocol {
    /**
     * 初始化业务需要执行的任务
     */
    fun initTask() {}
}
