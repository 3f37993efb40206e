package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The list's refresh container: it keeps whether a refresh runs and whether more can be loaded,
 * and starts a refresh through its listener.
 */
class KfSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var refreshing = false
    private var loadMoreEnabled = true
    var onRefreshListener: (() -> Unit)? = null

    val isRefreshing: Boolean
        get() = refreshing

    val isEnableLoadMore: Boolean
        get() = loadMoreEnabled

    fun autoRefresh() {
        refreshing = true
        onRefreshListener?.invoke()
    }

    fun finishRefresh() = finishRefresh(true)

    fun finishRefresh(success: Boolean) {
        refreshing = false
    }

    fun finishRefreshWithNoMoreData() = finishRefresh(true)

    fun finishLoadMore() = finishLoadMore(true)

    fun finishLoadMore(success: Boolean) {
    }

    fun finishLoadMoreWithNoMoreData() = finishLoadMore(true)

    fun setEnableLoadMore(enabled: Boolean) {
        loadMoreEnabled = enabled
    }
}
