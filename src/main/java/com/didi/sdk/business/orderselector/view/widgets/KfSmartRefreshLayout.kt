/*
 * Extends SmartRefreshLayout only to expose whether load-more is enabled.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The list's refresh container: a downward drag at the top of the list, or autoRefresh(), starts a
 * refresh through its refresh listener.
 */
class KfSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /**
     * Reads the library's protected mEnableLoadMore flag, which a subclass can reach but outside
     * code cannot.
     */
    val isEnableLoadMore: Boolean
        get() = mEnableLoadMore
}
