/*
 * Robolectric tests of the driver app's layer over the shared SDK: the process start, the home
 * screen with its header requests and message cards, pushes turned into home messages, popup
 * banners, the notification settings screen, the bridge and network relay for dynamic pages and
 * the card engine, the back-to-caller bar, external browser links, activity helpers and feedback
 * helpers. Most tests build a MainActivity and pump the main looper so fragments attach and posted
 * work runs. Network tests start a local HttpServer on a free port, point the driver.server
 * property at it and reset it in finally. Singletons such as HomeBanner and NavBackManager keep
 * state between calls, so tests that leave some behind close or reset it.
 */
package com.peltelin.driver

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.didi.casper.core.fragment.CACasperFragment
import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.hundredtenkdqhapn.CACasperHttpHandlerProtocol
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushStarter
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht.FeedbackDirs
import com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht.JsonUtil
import com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht.WebUtil
import com.lorretro.libdynamic.DynamicManager
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.net.DynamicNet
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.banner.BannerInfoCallback
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupImageFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.settings.NotificationSettingsActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.ActivityUtils
import com.peltelin.driver.util.NavBackManager
import com.peltelin.driver.home.CancelRequestsAction
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.PerformRequestsAction
import com.peltelin.driver.home.component.mainview.HomeFragment
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.home.model.HomePageInfo
import com.sun.net.httpserver.HttpServer
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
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
import java.io.File
import java.net.InetSocketAddress

/** Part A: the start, the home screen and its messages, popup banners, back bar, settings, dynamic bridge, feedback helpers. */
@RunWith(RobolectricTestRunner::class)
class PartATest {

    /**
     * Bounded wait: up to 200 rounds of main-looper idle and a 10 ms sleep, returning quietly on
     * timeout so the next assertion fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Builds a resumed MainActivity and idles so its fragment commit lands; single() throws unless
     * exactly one fragment, the HomeFragment, is attached.
     */
    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single() as HomeFragment
    }

    @Test
    fun processStart() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DriverApplication.getInstance())
        // The running Application is both the app singleton and the context the shared services
        // are given.
        assertSame(app, ContextProviderService.getInstance().appContext)
        // The start request is in flight and a refresh sends no second one; it ends (no server) and frees the flag.
        val launcher = DriverApplication.getInstance().launcher
        assertTrue(launcher.active)
        idleUntil { !launcher.active }
        assertFalse(launcher.active)
    }

    @Test
    fun homeScreen() {
        val fragment = home()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.homeListView)
        // With the network up, the list is shown and starts with an item of view type 0.
        assertEquals(0, list.adapter!!.getItemViewType(0))
        assertEquals(View.VISIBLE, list.visibility)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // Clearing the active network makes refreshData hide the list and show the network error
        // layout instead.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        fragment.homePresenter.refreshData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.net_error_layout).visibility)
    }

    @Test
    fun homeHeaderRequests() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each reply echoes its own request path as data, so a header field shows which request
        // filled it.
        server.createContext("/") { exchange ->
            val body = """{"errno":0,"data":"${exchange.requestURI.path}"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("driver.server", "http://127.0.0.1:${server.address.port}")
        try {
            val results = mutableListOf<HomePageInfo.HeaderInfo>()
            // 2: no location fix yet, so that request cannot start; 32 and 512 go out; 64 flushes at once.
            val handler = HomeRepository.RequestHandler(2 or 32 or 512 or 64) { info, _ -> results.add(info) }
            PerformRequestsAction(handler).invoke()
            // The two requests still out are 32 and 512; flag 2 was cleared because its request
            // could not start.
            assertEquals(2, handler.pendingCounter.get())
            assertFalse(handler.hasFlag(2))
            // The immediate flush delivered one header before any reply came back.
            assertEquals(1, results.size)
            // The second delivery comes after both replies, with hotMap and reward each holding
            // its own path under /biz-api/v1/driver/home/.
            idleUntil { results.size == 2 }
            assertEquals("/biz-api/v1/driver/home/hotMap", results.last().hotMap)
            assertEquals("/biz-api/v1/driver/home/reward", results.last().reward)

            CancelRequestsAction(handler).invoke()
            // Cancelling twice must not throw, and after cancelling the handler holds no callback.
            CancelRequestsAction(handler).invoke()
            assertNull(handler.callback)
        } finally {
            System.setProperty("driver.server", "http://127.0.0.1:9")
            server.stop(0)
        }
    }

    @Test
    fun broadOrderRefreshesHome() {
        val presenter = home().homePresenter
        val before = presenter.listData.value
        // A local broadcast of ACTION_BROAD_ORDER makes the presenter publish a new list object;
        // assertNotSame compares identity, not contents.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .sendBroadcast(Intent(BroadOrderManager.ACTION_BROAD_ORDER))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(before, presenter.listData.value)
    }

    @Test
    fun locationStartsWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With fine location granted and the driver offline, opening home starts location with the
        // interval 36000L that the service then reports.
        OnlineStateService.getInstance().setOnline(false)
        home()
        assertEquals(36000L, LocationService.getInstance().interval)
    }

    private fun app() = RuntimeEnvironment.getApplication()

    /**
     * Converts dp to pixels with the app's display metrics, truncating toward zero.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), app().resources.displayMetrics).toInt()

    private fun mainActivity(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * A minimal popup banner with fixed ids, the given url and type, and ratio 0.5; id p1 is the
     * key that imagePopupPage reads from the show counter.
     */
    private fun banner(url: String?, type: Int = PopupBannerItem.TYPE_IMAGE) = BannerResponse.Data().apply {
        id = "p1"; bannerId = "b1"; statId = "s1"; trackingKey = "k1"; this.url = url; this.type = type; ratio = 0.5f
    }

    /**
     * commitNow attaches the page synchronously so its view exists when returned, and the idle
     * then runs posted work.
     */
    private fun showPage(activity: MainActivity, page: androidx.fragment.app.Fragment): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page.requireView()
    }

    @Test
    fun openHomeMessageCard() {
        // Dispatched before home is built, the message appears on the list at position 1, after
        // the item at 0, and its bottom button opens mUrl.
        MsgRouter.dispatch(HomeMsg().apply {
            mTitle = "Title"; mBottom = HomeMsg.Bottom().apply { mText = "Open"; mUrl = "https://example.org/m" }
        })
        val list = home().requireView().findViewById<RecyclerView>(R.id.homeListView)
        // Measure and layout make the RecyclerView create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Title", card.findViewById<TextView>(R.id.motorcade_title).text.toString())
        card.findViewById<View>(R.id.click_txt).performClick()
        assertEquals(Uri.parse("https://example.org/m"), shadowOf(app()).nextStartedActivity.data)
    }

    /** A JSON app push of [type] enters the push channel; its message is the newest card of the home list. */
    private fun pushShowsOnHome(type: PushMessageType, title: String): HomeMsg {
        push(type, title)
        shadowOf(Looper.getMainLooper()).idle()
        val list = home().requireView().findViewById<RecyclerView>(R.id.homeListView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(title, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.motorcade_title).text.toString())
        // messages lists the newest first, so element 0 is the message just pushed.
        return MsgRouter.messages.value!!.first()
    }

    private fun push(type: PushMessageType, title: String) {
        PushStarter.start(app())
        // The bytes are a PushMsg, wrapped as an app push request, whose type picks the home
        // message class; the payload JSON sets mTitle and mUid.
        PushClient.getClient().receive(ByteArrayPushResponse(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder()
            .type(type.value).payload(ByteString.encodeUtf8("{\"mTitle\":\"$title\",\"mUid\":\"x\"}")).build().toByteArray()))
    }

    @Test
    fun marketingPushBecomesHomeMessage() {
        // Two pushes in one looper turn: both stay, newest first.
        push(PushMessageType.kPushMessageTypeHhMarketingMsg, "Burst1")
        // Burst1 waits in the looper until pushShowsOnHome idles after Burst2; the stored mUid is
        // expected to be the driver's uid, not the pushed x.
        assertEquals(DriverInfoService.getInstance().uid, pushShowsOnHome(PushMessageType.kPushMessageTypeHhMarketingMsg, "Burst2").mUid)
        assertEquals(listOf("Burst2", "Burst1"), MsgRouter.messages.value!!.take(2).map { it.mTitle })
    }

    @Test
    fun payPushBecomesHomeMessage() {
        // A pay push is stored as a PaidHomeMsg, and the register-result push below becomes a
        // RegisterResultHomeMsg.
        assertTrue(pushShowsOnHome(PushMessageType.kPushMessageTypeHhPayMsg, "Paid") is PaidHomeMsg)
    }

    @Test
    fun registerResultPushBecomesHomeMessage() {
        assertTrue(pushShowsOnHome(PushMessageType.kPushMessageTypeHhRegisterResult, "Registered") is RegisterResultHomeMsg)
    }

    @Test
    fun recycledMessageCardShowsItsButtonAgain() {
        val holder = HomeWeakMsgViewHolder.build(android.view.LayoutInflater.from(app()), FrameLayout(app()))
        // The first bind hides the button of a message with no bottom; rebinding the same holder
        // must show it again, as a recycled card needs.
        holder.bind(HomeListAdapter.ItemData(3, HomeMsg()), 0)
        holder.bind(HomeListAdapter.ItemData(3, HomeMsg().apply { mBottom = HomeMsg.Bottom().apply { mText = "Go" } }), 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.click_txt).visibility)
    }

    @Test
    fun popupBannerResponseDecides() {
        val activity = mainActivity()
        // A reply with one banner stores a pending popup and shows the dialog under the tag
        // PopupFragment.
        BannerInfoCallback().onReceiveResponse("id", arrayListOf(banner(null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(HomeBanner.pendingPopup())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PopupFragment") is PopupDialogFragment)

        BannerInfoCallback().onReceiveError("id", BaseNetResponse().apply { errmsg = "x" })
        // An error reply is logged as a tracking event, under the tag the test reads, named
        // d_swan_popup and carrying code=2.
        assertTrue(ShadowLog.getLogsForTag("Omega").any { it.msg.contains("d_swan_popup") && it.msg.contains("code=2") })
        // closeAll clears the pending popup, so it does not carry into other tests.
        HomeBanner.pendingPopup()!!.closeAll()
    }

    @Test
    fun popupBannerDialogPagesAndClosing() {
        val activity = mainActivity()
        // Two banners without links make a two-page ViewPager in the dialog.
        HomeBanner.storePopups(arrayListOf(banner(null), banner(null)))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PopupFragment") as PopupDialogFragment
        val pager = dialog.requireView() as ViewPager
        // Layout makes the pager create its page fragments.
        pager.measure(0, 0); pager.layout(0, 0, 1080, 1440)
        // The page on screen is the only resumed child fragment.
        fun currentPage() = dialog.childFragmentManager.fragments.single { it.isResumed }.requireView()

        // A page without a link closes itself; the dialog goes with its last page.
        currentPage().findViewById<View>(R.id.image_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The clicked page was removed, so the pager count went from 2 to 1.
        assertEquals(1, pager.adapter!!.count)
        currentPage().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the last page dismisses the dialog and clears the pending popup.
        assertNull(activity.supportFragmentManager.findFragmentByTag("PopupFragment"))
        assertNull(HomeBanner.pendingPopup())
    }

    @Test
    fun imagePopupPage() {
        val view = showPage(mainActivity(), PopupImageFragment.newInstance(banner("https://example.org/ad")))
        val image = view.findViewById<ImageView>(R.id.image_view)
        // The image is inset 18 dp at the left, and showing the page raised the show count under
        // id p1 in popup_show to 1.
        assertEquals(dp(18), image.paddingLeft)
        assertEquals(1, app().getSharedPreferences("popup_show", Context.MODE_PRIVATE).getInt("p1", 0))
        // With a url set, the click opens it as the started activity's data.
        image.performClick()
        assertEquals(Uri.parse("https://example.org/ad"), shadowOf(app()).nextStartedActivity.data)
    }

    @Test
    fun webPopupPage() {
        val view = showPage(mainActivity(),
            CustomWidthPopupWebViewFragment.newInstance(banner("https://example.org/web", PopupBannerItem.TYPE_WEB)))
        val container = view.findViewById<FrameLayout>(R.id.web_container)
        // The web container is the screen width less 10 dp wide, and half as tall because of ratio
        // 0.5: a width of 1000 px gives a height of 500.
        val width = Resources.getSystem().displayMetrics.widthPixels - dp(10)
        assertEquals(width, container.layoutParams.width)
        assertEquals(width / 2, container.layoutParams.height)
        // The placeholder is hidden, and the container's first child is the WebView that loaded
        // the banner url; tapping it opens that url.
        assertEquals(View.GONE, view.findViewById<View>(R.id.view_placeholder).visibility)
        val webView = container.getChildAt(0) as WebView
        assertEquals("https://example.org/web", shadowOf(webView).lastLoadedUrl)
        webView.performClick()
        assertEquals(Uri.parse("https://example.org/web"), shadowOf(app()).nextStartedActivity.data)
    }

    @Test
    fun notificationSettingsScreen() {
        shadowOf(app().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Started with no activity, the intent carries FLAG_ACTIVITY_NEW_TASK, which Android needs
        // to start an activity from a non-activity context.
        NotificationSettingsActivity.actionStart(null)
        val intent = shadowOf(app()).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java, intent).setup().get()
        // Notifications are off, so the status shows the closed_already text, and tapping the
        // title opens the app's system notification settings.
        assertEquals(app().getString(R.string.closed_already), activity.findViewById<TextView>(R.id.statusView).text.toString())
        activity.findViewById<View>(R.id.titleView).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app()).nextStartedActivity.action)
    }

    @Test
    fun bridgeForDynamicPages() {
        // The app's bridge shows toasts, opens scheme links even with a null context, and returns
        // true from getApollo when true is passed.
        val bridge = DynamicBridge.delegate!!
        bridge.onToastShow(mainActivity(), 2, "hi")
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
        bridge.onHandleScheme(null, "https://example.org/d")
        assertEquals(Uri.parse("https://example.org/d"), shadowOf(app()).nextStartedActivity.data)
        assertTrue(bridge.getApollo(null, true))
        DynamicManager.config!!.navigatorFactory!!.navigate(null, "driver://page")
        // navigate builds an intent restricted to this app's package.
        assertEquals(app().packageName, shadowOf(app()).nextStartedActivity.`package`)
    }

    @Test
    fun networkAndLogRelayForDynamicEngines() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestURI.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // queryParams are appended to the url, so the echoing server returns /card?a=1 as
            // content with status 200.
            val response = DynamicNet.casperRequest("http://127.0.0.1:${server.address.port}/card", queryParams = mapOf("a" to 1))!!
            assertEquals(200, response.status)
            assertEquals("/card?a=1", response.content)
        } finally {
            server.stop(0)
        }
        DynamicLogger.logInfo("m")
        // logInfo writes the message under the logger's fixed tag.
        assertEquals("m", ShadowLog.getLogsForTag("[跨端SDK] -> ").last().msg)
    }

    /** The Casper host answers every request with body and keeps the urls asked for. */
    private fun casperHost(body: String) = mutableListOf<Uri>().also { asked ->
        CACasperSDKEngine.registerHandler(object : CACasperHttpHandlerProtocol {
            // Every request is recorded by its url and answered with body; downloadLegacy takes
            // the same path as download, and the list handed back keeps growing with each later
            // request.
            override suspend fun download(req: CARequest): Result<CAResponse> {
                asked += Uri.parse(req.url)
                return Result.success(CAResponse().apply { data = body.toByteArray() })
            }
            override suspend fun downloadLegacy(req: CARequest) = download(req)
        }, CACasperHttpHandlerProtocol::class.java)
    }

    @Test
    fun casperPreviewWhenAppComesToForeground() {
        val asked = casperHost("""{"cards":[]}""")
        val activities = List(2) { Robolectric.buildActivity(android.app.Activity::class.java).setup() }
        shadowOf(Looper.getMainLooper()).idle()
        // Two activities coming up count as one move to the foreground, so there is one preview
        // request.
        assertEquals(listOf("/casper/preview"), asked.map { it.path })
        activities.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping every activity sends nothing, while restarting one brings the app back to the
        // foreground and sends a second preview request.
        assertEquals(1, asked.size)
        activities[0].restart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, asked.size)
    }

    @Test
    fun casperCardScreenFromDynamicFragmentFactory() {
        // The host answers every path with the same body, the card's bundle too.
        val asked = casperHost("""{"cards":{"c1":{"id":"c1","engine":"hummer","url":"http://cdn.test/c1.js"}}}""")
        val factory = DynamicManager.config!!.fragmentFactory!!
        assertTrue(factory.createFragment("https://example.org/p") is HybridFragment)
        val page = factory.createFragment("driver://casper?cardId=c1") as CACasperFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Showing the card fetches its description with ids=c1.
        assertEquals("c1", asked.single { it.path == "/casper/cards" }.getQueryParameter("ids"))
        // Waits until the progress bar is replaced by the card view, a FrameLayout.
        idleUntil { page.cardContainer!!.getChildAt(0) !== page.progressBar }
        assertTrue(page.cardContainer!!.getChildAt(0) is FrameLayout)
    }

    @Test
    fun backToCallerBarForReboundLinks() {
        // The rebound link names the caller's back url, button text, package and style.
        val link = "x://rebound?backUrl=y://z&backText=Back&packageName=com.o&style=1"
        try {
            val activity = mainActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            val bar = activity.findViewById<ViewGroup>(android.R.id.content).findViewById<View>(R.id.nav_back_layout)
            assertEquals("Back", bar.findViewById<TextView>(R.id.nav_back_text).text.toString())
            bar.performClick()
            // Tapping the bar starts an intent aimed at the caller's package.
            assertEquals("com.o", shadowOf(app()).nextStartedActivity.`package`)
        } finally {
            // NavBackManager is a singleton holding the link, and reset clears it for other tests.
            NavBackManager.getInstance().reset()
        }
    }

    @Test
    fun openbrowseLinksOpenExternalBrowser() {
        val handler = PrivacyProtocolManager.webHandler
        assertTrue(handler.handleUrlLoading(app(), "openbrowse://x?uri=https%3A%2F%2Fexample.org"))
        assertEquals(Uri.parse("https://example.org"), shadowOf(app()).nextStartedActivity.data)
        // An ordinary link is not handled, so this returns false.
        assertFalse(handler.handleUrlLoading(app(), "https://example.org"))
        // No app for the address: false, not a crash.
        shadowOf(app()).checkActivities(true)
        assertFalse(handler.handleUrlLoading(app(), "openbrowse://x?uri=nosuch%3A%2F%2Fy"))
    }

    @Test
    fun activityStateHelpers() {
        // null counts as finished.
        assertTrue(ActivityUtils.isActivityFinished(null))
        val activity = mainActivity()
        assertFalse(ActivityUtils.isActivityFinished(activity))
        activity.finish()
        assertTrue(ActivityUtils.isActivityFinished(activity))
        val resources = app().resources
        // resetFontScale returns resources with fontScale set back to 1.0, here from 1.3.
        resources.configuration.fontScale = 1.3f
        assertEquals(1.0f, ActivityUtils.resetFontScale(resources).configuration.fontScale)
        // The app counts as in the foreground when its process is listed with
        // IMPORTANCE_FOREGROUND.
        shadowOf(app().getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app().packageName, 1, null)
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        assertTrue(ActivityUtils.isAppInForeground())
    }

    @Test
    fun feedbackUrlWhitelist() {
        // A subdomain of the trusted host passes, while a host that merely ends with the same
        // letters does not, and neither does null.
        assertTrue(WebUtil.isTrustedUrl("https://m.mobility.example/a"))
        assertFalse(WebUtil.isTrustedUrl("https://xmobility.example"))
        assertFalse(WebUtil.isTrustedUrl(null))
        // A trusted page that redirected elsewhere is judged by where it went.
        assertFalse(WebUtil.validateUrl(object : android.webkit.WebView(app()) {
            override fun getOriginalUrl() = "https://m.mobility.example/a"
            override fun getUrl() = "https://other.test/"
        }))
    }

    @Test
    fun feedbackStorageAndFormat() {
        // getDir creates the feedback folder under the cache dir.
        assertEquals(File(app().cacheDir, "feedback"), FeedbackDirs.getDir())
        assertTrue(FeedbackDirs.getDir().isDirectory)
        // The expected JSON keeps the number a and leaves out the boolean b.
        assertEquals("{\"a\":1}", JsonUtil.toJsonString(mapOf("a" to 1, "b" to true)))
        // 1536 bytes is 1.5 KB, printed with two decimals as 1.50KB.
        assertEquals("1.50KB", WebUtil.formatSize(1536))
        WebUtil.showToast("t")
        assertEquals("t", ShadowToast.getTextOfLatestToast())
    }
}
