/*
 * Keeps the instant-order list screen's state in LiveData and takes list-request results through
 * FetchDataCallback. onRequestStart records each RequestEnv, and every outcome callback calls
 * finishState, which turns the request kind and its result into a RefreshLayoutState. A first-page
 * success replaces the list and restarts the auto-refresh timer with the server's interval. A
 * load-more success appends to the rows already shown, and either kind may start a one-time close
 * countdown. Sort changes, resumed refreshes and finished grabs all re-request by setting
 * AUTO_REFRESH, and onCleared cancels both timers.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.api.OrderSelectorStriver
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.constants.RefreshLayoutState
import com.didi.sdk.business.orderselector.factory.PageInfoFactory
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse.OrderInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.model.OrderSelectorSortInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.TimerCount

/**
 * State of the instant-order list: the orders and the refresh layout's state from the list
 * requests, the auto-refresh and close countdowns, the sort, and taking an order.
 */
class InstantOrderListViewModel : ViewModel(), FetchDataCallback<OrderInfo> {

    /** type 2: the auto-refresh countdown runs, with seconds left; 0: nothing to show. */
    class PageState {
        /**
         * Written by setState, which changes this same PageState object and sets it again, so
         * observers receive one shared instance each time.
         */
        var type = 0
        var seconds = 0L
    }

    class AutoRefreshConfig {
        /**
         * Starts at the default and is overwritten by the refreshInterval of every first-page
         * success.
         */
        var intervalInSeconds = OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND
        internal var paused = false

        fun isRefreshPaused() = paused
    }

    /**
     * setValue dispatches on every call, so the same text sent twice is shown twice; showToast
     * must run on the main thread.
     */
    class ToastLiveData : MutableLiveData<String>() {
        fun showToast(msg: String) {
            value = msg
        }
    }

    /** The close countdown: the state it shows and the auto-refresh countdown it stops. */
    open class StartCloseCountDownTask(
        private val liveData: MutableLiveData<AutoRefreshState>,
        private val job: TimeCounter?,
        callback: (() -> Unit)?,
    ) {
        var loadingCallback: ((Boolean) -> Unit)? = null

        fun liveData() = liveData

        fun job() = job
    }

    /**
     * Every LiveData here is written with value =, so every writer must be on the main thread.
     */
    val listLiveData = MutableLiveData<OrderInfo>()
    val refreshStateLiveData = MutableLiveData<RefreshLayoutState>()
    /**
     * This and sortInfoLiveData start with an object because later code reads them with !!; no
     * write here sets them to null.
     */
    val autoRefreshStateLiveData = MutableLiveData(AutoRefreshState())
    val sortInfoLiveData = MutableLiveData(OrderSelectorSortInfo())
    val grabLoadingLiveData = MutableLiveData<GrabLoadingState>()
    val closeLiveData = MutableLiveData<Boolean>()
    private val pageStateLiveData = MutableLiveData(PageState())
    private val pageLiveData = MutableLiveData<DialogServiceProvider.DialogInfo>()
    private val pageTypeLiveData = MutableLiveData<OrderSelectorPageType>()
    private val interceptLiveData = MutableLiveData<OnlineStateServiceProvider.SetOnlineStatusResponse>()
    private val toastLiveData = ToastLiveData()

    var lifecycleOwner: LifecycleOwner? = null
    private val autoRefreshConfig = AutoRefreshConfig()
    private val autoRefreshListener = AutoRefreshTimeCountListener(this)
    private var autoRefreshTimer: TimerCount? = null
    /**
     * Never set back to null once assigned, so at most one close countdown runs for the life of
     * this model.
     */
    private var closeTimer: TimerCount? = null
    /**
     * Starts as a first-page request with the default sort; onRequestStart replaces it, and grab
     * sends the latest one.
     */
    private var requestEnv = RequestEnv(false, OrderSelectorConstants.DEFAULT_PAGING_INDEX, OrderSelectorConstants.DEFAULT_ORDER_SORT_TYPE)
    private val striver = OrderSelectorStriver()

    fun pageStateLiveData() = pageStateLiveData
    fun pageLiveData() = pageLiveData
    fun pageTypeLiveData() = pageTypeLiveData
    fun interceptLiveData() = interceptLiveData
    fun toastLiveData() = toastLiveData
    fun lifecycleOwner() = lifecycleOwner
    fun autoRefreshConfig() = autoRefreshConfig
    fun autoRefreshTimer() = autoRefreshTimer
    fun requestEnv() = requestEnv
    fun pageParams() = PageInfoFactory.PageParams(ResourceUtils.getString(R.string.order_selector_retry))

    /** The sort that the next list request asks for. */
    fun sortType() = sortInfoLiveData.value?.sortType?.code ?: OrderSelectorConstants.DEFAULT_ORDER_SORT_TYPE

    /** Tells the refresh layout to refresh the list from its first page. */
    fun scheduleAutoRefresh() {
        refreshStateLiveData.value = RefreshLayoutState.AUTO_REFRESH
    }

    fun requestAgain() {
        scheduleAutoRefresh()
    }

    /** Pausing holds the auto refresh back; resuming a paused one refreshes at once. */
    fun pauseRefresh(pause: Boolean) {
        // The old flag is read first, so only the step from paused to running refreshes:
        // pauseRefresh(true) followed by pauseRefresh(false) twice refreshes once, and false
        // without an earlier pause never refreshes.
        val wasPaused = autoRefreshConfig.paused
        autoRefreshConfig.paused = pause
        if (wasPaused && !pause) {
            scheduleAutoRefresh()
        }
    }

    fun setState(type: Int) {
        pageStateLiveData.value = pageStateLiveData.value!!.apply { this.type = type }
    }

    fun showSortDialog() {
        // showDialog stays true in later emissions of this same object unless an observer clears
        // it.
        sortInfoLiveData.value = sortInfoLiveData.value!!.apply { showDialog = true }
    }

    fun changeSort(sortType: OrderSelectorSortInfo.SortType) {
        // The new sort is stored before requestAgain, so the next request's sortType() reads it;
        // sortTypeChanged is only set here.
        sortInfoLiveData.value = sortInfoLiveData.value!!.apply {
            this.sortType = sortType
            sortTypeChanged = true
        }
        requestAgain()
    }

    fun grab(order: BroadOrder) {
        // Uses the RequestEnv of the most recent list request.
        striver.grab(order, requestEnv, RequestManagerCallback(this))
    }

    fun handleDispatchType(dispatchType: Int) {
        grabLoadingLiveData.value = GrabLoadingState(true, ResourceUtils.getString(R.string.order_selector_grabbing))
    }

    fun hideLoading() {
        grabLoadingLiveData.value = GrabLoadingState(false, null)
    }

    fun onOrderGrabFinished() {
        hideLoading()
        requestAgain()
    }

    private fun startAutoRefresh(seconds: Long) {
        // Cancels the previous timer first so that only one auto-refresh countdown runs. An
        // interval of 0 or less leaves no timer, so a refreshInterval of 0 turns auto refresh off
        // until a later response.
        autoRefreshTimer?.cancel()
        autoRefreshTimer = if (seconds > 0) InstantListTimer(seconds, autoRefreshListener).apply { start() } else null
    }

    private fun startCloseCountDown(seconds: Long) {
        if (closeTimer != null) {
            return
        }
        // Shared by the task and the listener, so either way of finishing sets closeLiveData to
        // true.
        val close = { closeLiveData.value = true }
        val task = StartCloseCountDownTaskImpl(this, autoRefreshStateLiveData, autoRefreshTimer, close)
        task.loadingCallback = { autoRefreshListener.updatePreparingCloseFlag(it) }
        val listener = CloseRefreshTimeCountListener(task, close).apply { desc = OrderSelectorConstants.CLOSE_ALERT_DESC }
        autoRefreshStateLiveData.value = autoRefreshStateLiveData.value!!.apply { total = seconds }
        closeTimer = InstantListTimer(seconds, listener).apply { start() }
    }

    /**
     * Failures ignore hasMore, which defaults to true. On success, loadMore picks LOAD_* or
     * REFRESH_* and hasMore picks the NO_MORE variant; for example, loadMore with hasMore false
     * gives LOAD_SUCCEED_WITH_NO_MORE.
     */
    private fun finishState(reqEnv: RequestEnv, succeeded: Boolean, hasMore: Boolean = true) {
        refreshStateLiveData.value = when {
            !succeeded -> if (reqEnv.loadMore) RefreshLayoutState.LOAD_FAIL else RefreshLayoutState.REFRESH_FAIL
            reqEnv.loadMore -> if (hasMore) RefreshLayoutState.LOAD_SUCCEED else RefreshLayoutState.LOAD_SUCCEED_WITH_NO_MORE
            else -> if (hasMore) RefreshLayoutState.REFRESH_SUCCEED else RefreshLayoutState.REFRESH_SUCCEED_WITH_NO_MORE
        }
    }

    override fun onRequestStart(reqEnv: RequestEnv) {
        requestEnv = reqEnv
    }

    override fun onRequestCancelled(reqEnv: RequestEnv) {
        // A cancelled request leaves the layout in a *_FAIL state, like any failure.
        finishState(reqEnv, false)
    }

    override fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: OrderInfo) {
        if (reqEnv.loadMore) {
            // Load-more appends the new page to the rows already shown, counting a null list as
            // empty, so 20 shown plus 10 new gives 30. The incoming object is changed before it is
            // published.
            orderInfo.orderList = listLiveData.value?.orderList.orEmpty() + orderInfo.orderList.orEmpty()
        }
        listLiveData.value = orderInfo
        pageTypeLiveData.value = OrderSelectorPageType(OrderSelectorPageType.Type.LIST, null)
        // The sort choices change only when the response carries sortTypes; otherwise the previous
        // ones stay.
        orderInfo.sortTypes?.let { types -> sortInfoLiveData.value = sortInfoLiveData.value!!.apply { sortTypes = types } }
        finishState(reqEnv, true, orderInfo.hasMore)
        // Paging leaves the running auto-refresh timer alone; only a first-page result restarts
        // it.
        if (!reqEnv.loadMore) {
            autoRefreshConfig.intervalInSeconds = orderInfo.refreshInterval
            startAutoRefresh(orderInfo.refreshInterval)
        }
        // Only a closeCountDown from 1 to CLOSE_ALERT_THRESHOLD_IN_SECOND starts the countdown. A
        // value of 0 or less means none, and a larger value waits for a later response that falls
        // in range.
        if (orderInfo.closeCountDown in 1..OrderSelectorConstants.CLOSE_ALERT_THRESHOLD_IN_SECOND) {
            startCloseCountDown(orderInfo.closeCountDown)
        }
    }

    override fun onFetchFail(reqEnv: RequestEnv) {
        finishState(reqEnv, false)
        toastLiveData.showToast(ResourceUtils.getString(R.string.order_selector_load_failed))
    }

    override fun onNetworkError(reqEnv: RequestEnv) {
        finishState(reqEnv, false)
        toastLiveData.showToast("请稍后重试")
    }

    override fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo) {
        finishState(reqEnv, false)
        autoRefreshTimer?.cancel()
        pageTypeLiveData.value = OrderSelectorPageType(OrderSelectorPageType.Type.DISALLOW, disallowInfo)
    }

    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) {
        finishState(reqEnv, false)
        interceptLiveData.value = interceptInfo
    }

    override fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) {
        finishState(reqEnv, false)
        speedInterceptInfo.message?.let { toastLiveData.showToast(it) }
    }

    override fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) {
        onOverSpeeding(reqEnv, speedInterceptInfo)
    }

    override fun onCleared() {
        // Both timers are cancelled so that no tick reaches this model after it is cleared.
        autoRefreshTimer?.cancel()
        closeTimer?.cancel()
        super.onCleared()
    }
}
