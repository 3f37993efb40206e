/*
 * Drives the pull-to-refresh layout from RefreshLayoutState values. Each state either ends a
 * refresh or ends a load-more, and decides whether load-more stays allowed. The fragment's shared
 * hideLoadingRunnable runs at once and again one second later on every change. Views are looked up
 * by id through requireView on each call, so values must only arrive while the fragment's view
 * exists, or requireView throws.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.RefreshLayoutState
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.tools.utils.HandlerUtils

class RefreshStateObserver(private val fragment: InstantOrderListFragment) : Observer<RefreshLayoutState> {
    override fun onChanged(value: RefreshLayoutState?) {
        onRefreshStateChanged(value)
    }

    private fun onRefreshStateChanged(refreshLayoutState: RefreshLayoutState?) {
        // Runs the hide step immediately and posts it again for 1000 ms later; earlier posts are
        // not removed here, so each change adds another delayed run.
        fragment.hideLoadingRunnable.run()
        HandlerUtils.postDelayed(fragment.hideLoadingRunnable, 1000L)

        when (refreshLayoutState) {
            RefreshLayoutState.AUTO_REFRESH -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState AUTO_REFRESH 1")
                // An AUTO_REFRESH that arrives while a refresh is already in progress is ignored,
                // so it does not restart. Otherwise the list jumps to position 0 before
                // autoRefresh is called.
                if (!fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    LogService.getInstance().i("orders -> ", "refreshLayoutState AUTO_REFRESH 2")
                    fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                    fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }

            RefreshLayoutState.REFRESH_SUCCEED -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState REFRESH_SUCCEED")
                // A successful refresh re-enables load-more, because an earlier no-more-data state
                // may have switched it off.
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            }

            RefreshLayoutState.REFRESH_SUCCEED_WITH_NO_MORE -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState REFRESH_SUCCEED_WITH_NO_MORE")
                // With no more pages, load-more is disabled so pulling up no longer asks for
                // further data; a later REFRESH_SUCCEED turns it back on.
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).finishRefreshWithNoMoreData()
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
            }

            RefreshLayoutState.REFRESH_FAIL -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState  REFRESH_FAIL")
                // Passing false marks the refresh as unsuccessful; the load-more setting is left
                // as it was.
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            }

            RefreshLayoutState.LOAD_SUCCEED -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState LOAD_SUCCEED")
                // A finished page re-enables load-more so the next page can be requested.
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            }

            RefreshLayoutState.LOAD_SUCCEED_WITH_NO_MORE -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState  LOAD_SUCCEED_WITH_NO_MORE")
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
            }

            RefreshLayoutState.LOAD_FAIL -> {
                LogService.getInstance().i("orders -> ", "refreshLayoutState  LOAD_FAIL")
                // A failed load keeps load-more enabled, so the user can pull up again to retry.
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            }

            else -> {
                // Null lands here too, since onChanged accepts a nullable state; load-more is
                // simply re-enabled.
                LogService.getInstance().i("orders -> ", "refreshLayoutState  unknown")
                fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            }
        }
    }
}
