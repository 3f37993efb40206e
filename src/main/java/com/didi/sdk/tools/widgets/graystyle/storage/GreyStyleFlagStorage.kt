/*
 * Two methods, one reading and one setting the grey-style flag; implementations choose where it
 * lives.
 */
package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * 持久化灰色模式状态，由调用方提供
 */
interface GreyStyleFlagStorage {

    fun isGreyStyle(): Boolean

    fun setGreyStyle(isGreyStyle: Boolean)
}
