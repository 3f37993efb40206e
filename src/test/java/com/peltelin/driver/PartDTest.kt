/*
 * Exercises the order selector, the instant order list and its view model, the time-fence page,
 * bottom-style dialogs and the mode settings screens. Network-bound tests start a local HttpServer
 * through serve, which points the driver.server system property at it and records every request
 * path in paths; stopServer drains the main looper and resets the property after each test. The
 * main looper is paused, so tests move time forward with idle and wait for background answers with
 * idleUntil, which alternates looper runs with short real sleeps. Helpers host fragments in a
 * fresh FragmentActivity and read tracking events back from ShadowLog.
 */
package com.peltelin.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.orderselector.OrderSelectorProvider
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.modesettings.ModeSettingsConstants
import com.didi.sdk.business.modesettings.ModeSettingsOmegaUtil
import com.didi.sdk.business.modesettings.OmegaTracker
import com.didi.sdk.business.modesettings.ToastServiceSupplier
import com.didi.sdk.business.modesettings.TrackerSupplier
import com.didi.sdk.business.modesettings.dest.DestActivity
import com.didi.sdk.business.modesettings.dest.DestAdapter
import com.didi.sdk.business.modesettings.dest.DestPresenter
import com.didi.sdk.business.orderselector.OrderSelectorActivity
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.constants.RefreshLayoutState
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.model.OrderSelectorSortInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.utils.ServerClock
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListFragment
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.business.orderselector.view.widgets.dialog.LoadingDialog
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFragment
import com.didi.sdk.tools.utils.ScreenUtil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The order selector, the time-fence page, bottom-style dialogs and mode settings. */
@RunWith(RobolectricTestRunner::class)
class PartDTest {

    /**
     * Kept so stopServer can shut it down; it stays null in tests that never call serve, which the
     * safe call in stopServer tolerates.
     */
    private var server: HttpServer? = null
    /**
     * Written from the HttpServer's handler threads while the test thread reads it, hence a
     * copy-on-write list; JUnit makes a new instance per test, so it starts empty each time.
     */
    private val paths = CopyOnWriteArrayList<String>()

    /**
     * Moves the paused main looper's clock forward by the given seconds and runs everything that
     * falls due, so delayed posts and countdowns fire without real waiting; with 0 it runs only
     * what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Polls at most 300 times, roughly three seconds of real sleep plus looper work, and returns
     * as soon as done is true; on timeout it returns silently and leaves the next assertion to
     * fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            // Idling the looper does not advance the server or network threads, so a real sleep
            // gives them time to deliver.
            Thread.sleep(10)
        }
    }

    /** Answers each request whose path ends with a key with that JSON; others get errno 1. */
    private fun serve(vararg routes: Pair<String, String>) {
        // Port 0 lets the system choose a free port and backlog 0 asks for the default, so
        // parallel runs do not clash on a fixed port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A single context at the root catches every path, so routing is done by the suffix
            // match below rather than by contexts.
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                paths.add(path)
                // The first route whose key is a suffix wins, so the order of pairs matters if
                // keys overlap; for example, with grab and goServing routes, a request to
                // ".../orderSelector/grab" gets the grab JSON.
                val body = (routes.firstOrNull { path.endsWith(it.first) }?.second ?: """{"errno":1}""").toByteArray()
                // The status is always 200 with the exact body length; success or failure is
                // carried only in the JSON errno.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // Set only after start so the real bound port can be read from the server's address.
        System.setProperty("driver.server", "http://127.0.0.1:${server!!.address.port}")
    }

    @After
    fun stopServer() {
        // Requests still in flight report within this test, not into the next one's start.
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Points the property at a fixed loopback address before stopping, so later tests that
        // never call serve do not reach this server's port.
        System.setProperty("driver.server", "http://127.0.0.1:9")
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server?.stop(0)
    }

    /**
     * Builds a fresh activity through setup, attaches the fragment to the content root with
     * commitNow so its view exists on return, then runs the pending main-looper work.
     */
    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /**
     * Joins every message logged under the "Omega" tag so far in this test, one per line, so tests
     * can search all events with contains or a Regex.
     */
    private fun omegaLogs() = ShadowLog.getLogsForTag("Omega").joinToString("\n") { it.msg }

    @Test
    fun orderSelectorPager() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow application records the started intent instead of launching it, so the test
        // rebuilds OrderSelectorActivity from that intent itself.
        OrderSelectorProvider.getInstance().show(0, app, "1", null, null, null)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OrderSelectorActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java, intent).setup().get()
        idle()
        assertEquals(1, activity.pagesAdapter.count)
        assertEquals("Orders", activity.pagesAdapter.getPageTitle(0))
        // The pager's only page is the wrapper, whose child list fragment must already be in place
        // after setup and idle.
        val wrapper = activity.pagesAdapter.getItem(0) as InstantOrderWrapperFragment
        assertTrue(wrapper.childFragmentManager.findFragmentByTag(InstantOrderWrapperFragment.TAG_LIST) is InstantOrderListFragment)
    }

    /** The order list page after its first list (two orders) has come. */
    private fun orderList(): InstantOrderListFragment {
        // Two empty order objects with hasMore false are why the tests below expect two rows and
        // load-more turned off.
        serve("orderSelector/instantList" to """{"errno":0,"data":{"orderInfo":{"orderList":[{},{}],"hasMore":false}}}""")
        val fragment = InstantOrderListFragment()
        host(fragment)
        // The first fetch completes off the main thread, so this waits until its result reaches
        // listLiveData.
        idleUntil { fragment.viewModel.listLiveData.value != null }
        return fragment
    }

    @Test
    fun instantOrderList() {
        val fragment = orderList()
        // The served order objects are empty, so the mPullType value of 4 on every order comes
        // from the client side.
        assertTrue(fragment.viewModel.listLiveData.value!!.orderList!!.all { it.mPullType == 4 })
        val view = fragment.requireView()
        assertEquals(2, view.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val layout = view.findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
        assertFalse(layout.isRefreshing)
        assertFalse(layout.isEnableLoadMore)
        // A failed refresh leaves load-more as it was; a failed load-more turns it back on.
        fragment.viewModel.onFetchFail(RequestEnv(false, 0, 0))
        idle()
        assertFalse(layout.isEnableLoadMore)
        // After the first failure the refresh state holds REFRESH_FAIL, while load-more stays off
        // as checked just above.
        assertEquals(RefreshLayoutState.REFRESH_FAIL, fragment.viewModel.refreshStateLiveData.value)
        fragment.viewModel.onFetchFail(RequestEnv(true, 1, 0))
        idle()
        assertTrue(layout.isEnableLoadMore)
    }

    @Test
    fun pullDownRefreshesList() {
        val fragment = orderList()
        idle(1)
        // Counts only list requests, so other calls the page makes do not disturb the
        // before-and-after comparison.
        fun asked() = paths.count { it.endsWith("orderSelector/instantList") }
        val before = asked()
        val layout = fragment.requireView().findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
        // Every event uses down and event time 0 and a fixed x of 100; only y changes between
        // events.
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Thirty moves of 20 pixels drag from y 10 to 610, a 600-pixel pull, which the following
        // assertion expects to start a refresh.
        for (i in 1..30) touch(MotionEvent.ACTION_MOVE, 10f + i * 20)
        touch(MotionEvent.ACTION_UP, 610f)
        idle(1)
        assertTrue(layout.isRefreshing)
        // The refresh ends once the answer has come.
        var tries = 0
        // Loops until a new list request is recorded and refreshing has stopped, at most 300
        // rounds, each sleeping 10 ms and advancing the looper one second.
        while ((asked() == before || layout.isRefreshing) && tries++ < 300) { Thread.sleep(10); idle(1) }
        // Exactly one new request shows that the pull caused a single fetch.
        assertEquals(before + 1, asked())
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun autoRefreshAndCloseCountdowns() {
        val vm = InstantOrderListViewModel()
        // A refreshInterval of 3 starts the countdown; after one second of idle the page state
        // reports type 2 with 2 seconds left, that is 3 minus 1.
        vm.onFetchSucceed(RequestEnv(false, 0, 0), InstantOrderListResponse.OrderInfo().apply { refreshInterval = 3 })
        idle(1)
        assertEquals(2, vm.pageStateLiveData().value!!.type)
        assertEquals(2L, vm.pageStateLiveData().value!!.seconds)
        // No page is started, so the finished auto refresh pauses; resuming refreshes at once.
        idle(3)
        assertTrue(vm.autoRefreshConfig().isRefreshPaused())
        vm.pauseRefresh(false)
        assertEquals(RefreshLayoutState.AUTO_REFRESH, vm.refreshStateLiveData.value)

        // closeCountDown 3 drives a second countdown, reported through autoRefreshStateLiveData:
        // after one second, state 2 and remaining 2 with CLOSE_ALERT_DESC as text.
        vm.onFetchSucceed(RequestEnv(false, 0, 0), InstantOrderListResponse.OrderInfo().apply { closeCountDown = 3 })
        idle(1)
        assertEquals(2, vm.autoRefreshStateLiveData.value!!.state)
        assertEquals(2L, vm.autoRefreshStateLiveData.value!!.remaining)
        assertEquals(OrderSelectorConstants.CLOSE_ALERT_DESC, vm.autoRefreshStateLiveData.value!!.desc)
        idle(3)
        // Once three more seconds pass, the close countdown is over and closeLiveData turns true.
        assertEquals(true, vm.closeLiveData.value)
    }

    @Test
    fun sortOrderList() {
        val fragment = InstantOrderListFragment()
        host(fragment)
        val vm = fragment.viewModel
        // Sort types are supplied directly instead of coming from a fetch, so this test needs no
        // server.
        vm.sortInfoLiveData.value = OrderSelectorSortInfo().apply {
            sortTypes = listOf(OrderSelectorSortInfo.SortType(0, "Nearest"), OrderSelectorSortInfo.SortType(1, "Newest"))
        }
        vm.showSortDialog()
        assertNotNull(fragment.sortDialog)
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        // Choosing index 1 ("Newest", id 1) is expected to update the visible label, make sortType
        // return 1 and start an auto refresh.
        vm.changeSort(vm.sortInfoLiveData.value!!.sortTypes!![1])
        val sortView = fragment.requireView().findViewById<TextView>(R.id.sortTypeView)
        assertEquals("Newest", sortView.text.toString())
        assertEquals(View.VISIBLE, sortView.visibility)
        assertEquals(1, vm.sortType())
        assertEquals(RefreshLayoutState.AUTO_REFRESH, vm.refreshStateLiveData.value)
    }

    @Test
    fun grabOrder() {
        // Both routes are served because the test expects the order with ID "77" from the grab
        // answer to appear in the serving order manager afterwards.
        serve("orderSelector/grab" to """{"errno":0,"orderID":"77"}""", "order/goServing" to """{"errno":0,"data":{}}""")
        val fragment = InstantOrderListFragment()
        host(fragment)
        val vm = fragment.viewModel
        vm.grab(BroadOrder())
        // The loading dialog is already added straight after grab returns, before any answer has
        // arrived.
        assertTrue(fragment.loadingDialog!!.isAdded)
        idleUntil { OrderServingService.getInstance().orderManager.findOrder("77") != null }
        assertNotNull(OrderServingService.getInstance().orderManager.findOrder("77"))
        idleUntil { vm.grabLoadingLiveData.value?.isLoading() == false }
        // Once loading ends, the fragment drops its loadingDialog reference.
        assertNull(fragment.loadingDialog)
    }

    @Test
    fun grabOrderErrors() {
        val fragment = InstantOrderListFragment()
        val activity = host(fragment)
        val vm = fragment.viewModel
        // No server has been started in this test yet, so this grab gets no usable answer and the
        // asserted toast text appears.
        vm.grab(BroadOrder())
        idleUntil { vm.grabLoadingLiveData.value?.isLoading() == false }
        assertEquals("请稍后重试", ShadowToast.getTextOfLatestToast())

        // This answer carries a nonzero errno with disallowInfo, which the test expects to switch
        // the page type to DISALLOW and set the page state type to 0.
        serve("orderSelector/grab" to """{"errno":505120,"data":{"disallowInfo":{"openStatus":0}}}""")
        vm.setState(2)
        vm.grab(BroadOrder())
        idleUntil { vm.pageTypeLiveData().value?.type == OrderSelectorPageType.Type.DISALLOW }
        assertEquals(0, vm.pageStateLiveData().value!!.type)
        idle()
        // The disallow dialog offers a retry (button type 2), which asks for the list again.
        val dialog = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment
        // Setting REFRESH_SUCCEED first means the later AUTO_REFRESH assertion proves that the
        // button click changed the state.
        vm.refreshStateLiveData.value = RefreshLayoutState.REFRESH_SUCCEED
        idle(10)
        dialog.getButtonContainer()!!.getChildAt(0).performClick()
        assertEquals(RefreshLayoutState.AUTO_REFRESH, vm.refreshStateLiveData.value)
    }

    @Test
    fun timeFencePage() {
        val wrapper = InstantOrderWrapperFragment()
        host(wrapper)
        val info = OrderSelectorDisableInfo().apply {
            openStatus = 0
            // endTime lies 2 seconds past ServerClock's current time, so the later idle of 3
            // seconds outlasts it.
            headerInfo = OrderSelectorDisableInfo.HeaderInfo().apply { title = "Closed"; endTime = ServerClock.currentTime() + 2 }
            advantageInfo = OrderSelectorDisableInfo.AdvantageInfo().apply {
                items = listOf(OrderSelectorDisableInfo.AdvantageInfo.Item().apply { title = "Bonus" })
            }
        }
        // Taking the view model with the wrapper as owner yields the instance scoped to the
        // wrapper rather than a new one.
        val vm = androidx.lifecycle.ViewModelProvider(wrapper).get(InstantOrderListViewModel::class.java)
        // Publishing a DISALLOW page type with this info is what leads the wrapper to add the
        // fence fragment under TAG_FENCE.
        vm.pageTypeLiveData().value = OrderSelectorPageType(OrderSelectorPageType.Type.DISALLOW, info)
        idle(1)
        val fence = wrapper.childFragmentManager.findFragmentByTag(InstantOrderWrapperFragment.TAG_FENCE) as TimeFenceInterceptFragment
        val page = fence.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.contentView).visibility)
        assertEquals("Closed", page.findViewById<TextView>(R.id.fenceTitle).text.toString())
        // The single advantage item gives exactly one list row.
        assertEquals(1, page.findViewById<android.widget.ListView>(R.id.advantageList).adapter.count)
        idle(3)
        // After endTime has passed, the fence fragment has been removed from the wrapper.
        assertNull(wrapper.childFragmentManager.findFragmentByTag(InstantOrderWrapperFragment.TAG_FENCE))
    }

    @Test
    fun bottomStyleDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val info = DialogInfo.Builder().setMessage("m")
            .addButton(DialogInfo.DialogButtonInfo.Builder().setButtonType(1).setText("OK").build()).build()
        // The dialog is shown as a KfDialogFragment tagged "kf_dialog", which the lookup below
        // relies on.
        DialogService.getInstance().show(activity, info, null, null)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment
        val msg = dialog.getMsgView() as TextView
        assertEquals("m", msg.text.toString())
        // The message view's maximum height is half the window height, rounded to the nearest
        // pixel by adding 0.5 before truncating; a 1920-pixel window gives 960.
        assertEquals((ScreenUtil.getWindowHeight() * 0.5f + 0.5f).toInt(), msg.maxHeight)
        assertEquals(1, dialog.getButtonContainer()!!.childCount)
    }

    @Test
    fun dialogButtonCloseAndAutoDismiss() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pressed = ArrayList<Int>()
        val info = DialogInfo.Builder().setMessage("m").addButton(DialogInfo.DialogButtonInfo.Builder()
            .setButtonType(1).setText("OK").setTrackEvent(DialogInfo.TrackEvent("dialog_ok_ck")).build()).build()
        // The callback records each pressed button type so the test can check that exactly one
        // press with type 1 arrived.
        DialogService.getInstance().show(activity, info, null) { type, _, _ -> pressed.add(type) }
        idle(20)
        val dialog = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment
        dialog.getButtonContainer()!!.getChildAt(0).performClick()
        idle()
        assertEquals(listOf(1), pressed)
        // The button's track event name must appear among the logged tracking events after the
        // click.
        assertTrue(omegaLogs().contains("dialog_ok_ck"))
        assertFalse(dialog.isAdded)

        // Without buttons the dialog has a close view; with autoDismissMillis it closes by itself.
        val timed = DialogInfo.Builder().setMessage("t").build().apply { autoDismissMillis = 3000 }
        DialogService.getInstance().show(activity, timed, null, null)
        idle()
        val second = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment
        assertEquals(View.VISIBLE, second.requireView().findViewById<View>(com.peltelin.driver.R.id.kf_dialog_close).visibility)
        // A non-null countDownTimer shows that the automatic close has been scheduled.
        assertNotNull(second.countDownTimer)
        idle(4)
        assertFalse(second.isAdded)
    }

    @Test
    fun resendOnlineStateAfterFailedNotice() {
        // Paths ending in "notice" get errno 3; every other path, getOnlineStatus included, gets
        // errno 1 and is only counted.
        serve("notice" to """{"errno":3}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Setting noticeParam on the button is what makes the click send a notice request.
        val button = DialogInfo.DialogButtonInfo.Builder().setButtonType(1).setText("OK").build().apply { noticeParam = "n" }
        DialogService.getInstance().show(activity, DialogInfo.Builder().addButton(button).build(), null, null)
        idle(30)
        // Online is set before the click because the follow-up getOnlineStatus request is expected
        // only in that state; it is set back to false afterwards because the flag lives in a
        // shared singleton.
        OnlineStateService.getInstance().setOnline(true)
        (activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment)
            .getButtonContainer()!!.getChildAt(0).performClick()
        idleUntil { paths.any { it.endsWith("getOnlineStatus") } }
        assertTrue(paths.any { it.endsWith("notice") })
        assertTrue(paths.any { it.endsWith("getOnlineStatus") })
        OnlineStateService.getInstance().setOnline(false)
    }

    @Test
    fun destinationMode() {
        val activity = Robolectric.buildActivity(DestActivity::class.java).setup().get()
        idle()
        assertEquals(3000f, DestPresenter.PREFER_DISTANCE)
        // The entry notice: ticking "don't remind" and pressing the button stores it.
        val notice = activity.supportFragmentManager.findFragmentByTag("dest_notice") as KfDialogFragment
        notice.requireView().findViewById<CheckBox>(com.peltelin.driver.R.id.destNoRemind).isChecked = true
        idle(40)
        notice.getButtonContainer()!!.getChildAt(0).performClick()
        idle()
        // The flag is read from DestActivity.PREFS under KEY_NO_REMIND, defaulting to false when
        // absent, so true proves the click stored it.
        assertTrue(activity.getSharedPreferences(DestActivity.PREFS, Context.MODE_PRIVATE).getBoolean(DestActivity.KEY_NO_REMIND, false))
        assertFalse(notice.isAdded)

        val filter = DestPresenter.Companion.DistanceFilter()
        // A distance of 5000 returns false without a dialog, while 2000 returns true and shows the
        // warning dialog checked below.
        assertFalse(filter.onFilterDistance(activity, 5000, 0))
        assertTrue(filter.onFilterDistance(activity, 2000, 0))
        idle()
        val warning = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as KfDialogFragment
        assertTrue((warning.getMsgView() as TextView).text.contains("3.0"))

        val poi = MapServiceProvider.Poi()
        // Request code 1001 with RESULT_OK and a POI extra should leave the POI stored on the
        // activity.
        activity.presenter.onActivityResult(1001, Activity.RESULT_OK, Intent().putExtra(OmegaTracker.EXTRA_POI, poi))
        assertNotNull(activity.poi)
    }

    @Test
    fun routePlanOption() {
        // visible() attaches the window so the RecyclerView can lay out its children.
        val activity = Robolectric.buildActivity(DestActivity::class.java).setup().visible().get()
        idle()
        val list = activity.findViewById<RecyclerView>(com.peltelin.driver.R.id.destRoutePlanList)
        val adapter = list.adapter as DestAdapter
        // Measuring and laying out explicitly at 1080 by 1920 creates the view holders; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clicking item 1 leaves selected values of 0 and 1, so only the clicked item is selected.
        assertEquals(listOf(0, 1), adapter.items.map { it.selected })
        // The logged event's value must equal the clicked item's title, which is put into the
        // Regex without escaping.
        assertTrue(omegaLogs().contains(Regex("hh_orderfilter_routeplan_ck \\{.*value=${adapter.items[1].title}")))
    }

    @Test
    fun modeSettingsTracking() {
        ModeSettingsOmegaUtil.kf_orderFilter_switch_ck("a", "b")
        // The Regex requires page to come before switch_id and switch_type in the logged event
        // map.
        assertTrue(omegaLogs().contains(Regex("hh_orderfilter_switch_ck \\{.*page=mode_settings.*switch_id=a, switch_type=b")))
    }

    @Test
    fun statusBarAndListenModeEndpoints() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Adjusting makes the status bar white; restoring makes it transparent and keeps the
        // layout-fullscreen flag set.
        ModeSettingsConstants.adjustStatusBarStyle(activity)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        ModeSettingsConstants.restoreStatusBarStyle(activity)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertEquals("dSetListenMode/index", ModeSettingsConstants.getSetApiName())
        assertEquals("dGetListenMode/index", ModeSettingsConstants.getGetApiName())
        // The listen-mode API URL is the same as the driver API v1 URL from RequestEnvService.
        assertEquals(RequestEnvService.getInstance().apiV1DriverUrl, ModeSettingsConstants.getApiUrl())
    }

    @Test
    fun modeSettingsSuppliers() {
        // Each supplier call must return the shared singleton itself rather than a wrapper, or
        // assertSame fails.
        assertSame(ToastService.getInstance(), ToastServiceSupplier())
        assertSame(TrackService.getInstance(), TrackerSupplier())
        assertSame(RuntimeEnvironment.getApplication(), OmegaTracker.getAppContext())
    }
}
