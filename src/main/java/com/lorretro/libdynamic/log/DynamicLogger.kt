/*
 * Routes the SDK's internal log calls to a host-supplied LogDelegate when one is set, otherwise to
 * Android's Log, always under one tag.
 */
package com.lorretro.libdynamic.log

import android.util.Log

/**
 * 日志处理类
 */
object DynamicLogger {
    /**
     * Ends with a space, so formatAsBDLog yields the tag, two spaces, then the message.
     */
    private const val TAG = "[跨端SDK] -> "

    /** 日志委托（供外部自定义日志输出） */
    var logDelegate: LogDelegate? = null

    // 为日志消息添加 TAG 前缀
    internal fun String.formatAsBDLog(): String = "$TAG $this"

    internal fun logInfo(msg: String, tr: Throwable? = null) {
        // The delegate call returns non-null Unit, so Log.i runs only when logDelegate is null;
        // the other three levels follow the same rule.
        logDelegate?.info(TAG, msg, tr) ?: Log.i(TAG, msg, tr)
    }

    internal fun logDebug(msg: String, tr: Throwable? = null) {
        logDelegate?.debug(TAG, msg, tr) ?: Log.d(TAG, msg, tr)
    }

    internal fun logWarning(msg: String, tr: Throwable? = null) {
        logDelegate?.warning(TAG, msg, tr) ?: Log.w(TAG, msg, tr)
    }

    internal fun logError(msg: String, tr: Throwable? = null) {
        logDelegate?.error(TAG, msg, tr) ?: Log.e(TAG, msg, tr)
    }

    /**
     * 日志委托接口
     */
    interface LogDelegate {
        fun info(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun debug(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun warning(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun error(tag: String?, msg: String? = null, tr: Throwable? = null)
    }
}
