/*
 * Runs order-serving screens, fee pushes, the serial-order flow, the end-charge monitor, the
 * universal pay module and the face-agreement JS handlers under Robolectric. Each feature is
 * driven through its real entry points: activities, local broadcasts, push bytes and HTTP calls.
 * Tests that use the network run inside serve, which starts a loopback HTTP server, points the
 * driver.server property at it and shapes each reply. idleUntil then drains the main looper until
 * the asynchronous result has landed. Several tests touch process-wide singletons such as
 * OrderCache, ChargeMsgCache, BridgeManager and the pay params holder, and payAnalyticsEvents
 * clears its pay params in a finally block.
 */
package com.peltelin.driver

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.onehybrid.container.HybridContainer
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.foundation.protobuf.*
import com.didi.sdk.foundation.push.PushStarter
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.*
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.annotation.*
import com.didichuxing.foundation.rpc.RpcService
import com.kf.universal.base.bridge.BridgeManager
import com.kf.universal.base.bridge.api.*
import com.kf.universal.base.constants.EventTracker
import com.kf.universal.base.constants.PayParamsHolder
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.api.ApiUrls
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.*
import com.kf.universal.base.hybrid.PayHybridModule
import com.kf.universal.base.registry.ContextParamsRegistry
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.view.UniversalPaymentBaseLinearLayout
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity
import com.peltelin.driver.order_serving.charge.ChargeMsgCache
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmFragment
import com.peltelin.driver.order_serving.detour.DetourDialogFragment
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.PageContainer
import com.peltelin.driver.order_serving.serving.view.MaxHeightScrollView
import com.peltelin.driver.order_serving.traveldetail.SubTravelDetailPage
import com.ralterix.dfbasesdk.model.AgreementState
import com.ralterix.dfbasesdk.model.ResultCode
import com.ralterix.dfbasesdk.webview.PageCloseEvent
import com.ralterix.dfbasesdk.webview.handler.AbstractJsHandler
import com.ralterix.dfbasesdk.webview.handler.JsHandlerFactory
import com.ralterix.dfbasesdk.webview.handler.NoOpJsHandler
import com.sun.net.httpserver.HttpServer
import okio.ByteString
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Order serving screens and monitors, the universal pay module, the face-SDK page handlers. */
@RunWith(RobolectricTestRunner::class)
class PartBTest {
    /**
     * Read again on every access, so each test gets the application Robolectric built for it.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 500 times. Each pass drains the main looper and then sleeps 20 ms, so callbacks
     * that background work (HTTP, speech) posts to the main thread get to run. After about 10
     * seconds it fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Checks once more after the final sleep, so a result that lands during the last pause
        // still passes.
        assertTrue("timed out", done())
    }

    /** A local server at driver.server that answers each path from the params it was given. */
    private fun <T> serve(answer: (path: String, params: Map<String, String>) -> String, block: () -> T): T {
        // Port 0 lets the OS pick a free port, which is read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One handler serves every path. The query string and the form body are joined with '&' so
        // parameters from both end up in one map; for example, query a=1 and body b=2 give
        // a=1&b=2.
        server.createContext("/") { ex ->
            val text = (ex.requestURI.rawQuery ?: "") + "&" + ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // Pieces without '=' are dropped, such as the empty piece left when there is no query.
            // A name that appears in both query and body keeps the body's value, because associate
            // overwrites earlier keys.
            val params = text.split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            // The reply is always HTTP 200 with an exact length. Failures are expressed through
            // errno in the JSON, not through the status code.
            val body = answer(ex.requestURI.path, params).toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Requests made inside block reach this server through the driver.server property, so it
        // must be set before block runs.
        System.setProperty("driver.server", "http://127.0.0.1:${server.address.port}")
        try {
            return block()
        } finally {
            System.setProperty("driver.server", "http://127.0.0.1:9")
            server.stop(0)
        }
    }

    /**
     * Opens the cancel-confirm screen for one order and passes the reassign info the fragment
     * shows as its title. setup() drives the activity up to resumed.
     */
    private fun cancelScreen(oid: String) = Robolectric.buildActivity(CancelConfirmActivity::class.java,
        Intent(ctx, CancelConfirmActivity::class.java).putExtra("params_oid", oid)
            .putExtra("params_data", PreCancelInfoResponse.CancelInfo.ReassignInfo("Reassign?", "A new driver is found"))).setup()

    /**
     * Finds the fragment by the tag it is added under. requireView throws if the fragment has no
     * view yet.
     */
    private fun fragmentOf(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("CancelConfirmFragment") as CancelConfirmFragment).requireView()

    @Test
    fun cancelConfirmScreen() {
        // Collects the params of every request, so single() below also proves that exactly one
        // call was made.
        val given = mutableListOf<Map<String, String>>()
        serve({ _, params -> given += params; """{"errno":0}""" }) {
            val controller = cancelScreen("o1")
            // A recreated screen keeps one fragment.
            controller.recreate()
            val activity = controller.get()
            assertEquals(1, activity.supportFragmentManager.fragments.size)
            val view = fragmentOf(activity)
            assertEquals("Reassign?", view.findViewById<TextView>(R.id.cancel_confirm_title).text.toString())
            // Typing a reason is what makes the click event carry is_input=1, which is checked
            // below.
            view.findViewById<EditText>(R.id.cancel_confirm_reason).setText("late")
            view.findViewById<View>(R.id.cancel_confirm_ok).performClick()
            // The server's yes is broadcast as a driver cancel, which closes the screen.
            idleUntil { activity.isFinishing }
            assertEquals("o1", given.single()["oid"])
            // The analytics event is read from the captured log, where its message holds the event
            // name and its params as key=value text.
            assertTrue(ShadowLog.getLogsForTag("Omega").any { "kf_trip_cancel_confirm_ck" in it.msg && "is_input=1" in it.msg })
        }
        // This runs outside serve: the back button finishes the screen without any looper pass or
        // server reply.
        val back = cancelScreen("o2").get()
        fragmentOf(back).findViewById<View>(R.id.cancel_confirm_back).performClick()
        assertTrue(back.isFinishing)
    }

    @Test
    fun cancelConfirmClosesOnStaleBroadcast() {
        // Order o3 was never put into service, so a safety-tips broadcast for it must be ignored.
        val activity = cancelScreen("o3").get()
        val broadcasts = LocalBroadcastManager.getInstance(ctx)
        // Safety tips of an order that is not in service leave the screen open.
        broadcasts.sendBroadcast(Intent("action_show_order_safety_tips").putExtra("params_oid", "o3"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // The passenger-cancel broadcast carries no oid extra, yet it still finishes the screen.
        broadcasts.sendBroadcast(Intent("action_order_cancel_by_passenger"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun realtimeOrderFeePush() {
        // Push dispatch must be started before PushClient can hand messages to the fee handler.
        PushStarter.start(ctx)
        // Wraps an OrderRealtimeFeeReqV2 as the payload of a PushMsg, then wraps that in an
        // app-push-message response, giving the two protobuf layers a push arrives in. plutus_data
        // is built from the oid so each order's value can be told apart.
        fun push(oid: String, fee: String) = PushClient.getClient().receive(ByteArrayPushResponse(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.value).payload(ByteString.of(
                *OrderRealtimeFeeReqV2.Builder().oid(oid).total_fee(fee).plutus_data("p-$oid").build().toByteArray())).build().toByteArray()))
        push("f1", "12.5")
        push("f2", "n/a")
        // The handlers post to the main looper, so nothing is cached until the looper is drained.
        shadowOf(Looper.getMainLooper()).idle()
        // The fee string "12.5" is parsed to the double 12.5. A delta of 0.0 demands an exact
        // match.
        assertEquals(12.5, ChargeMsgCache.get("f1")!!.fee, 0.0)
        // A fee that is no number caches no fare; the plutus data stays.
        assertNull(ChargeMsgCache.get("f2"))
        assertEquals("p-f2", OrderCache.getInstance().getPlutusData("f2"))
    }

    @Test
    fun detourDialogFinishesTrip() {
        // Records each request's path plus its oid param, in order, so the test checks both which
        // calls run and their sequence.
        val paths = mutableListOf<String>()
        serve({ path, params ->
            paths += path + "?" + params["oid"]
            // finish gets an empty data object. Every other path, here tripDetail, returns the
            // text to speak.
            if (path.endsWith("order/finish")) """{"errno":0,"data":{}}""" else """{"errno":0,"data":{"playTxt":"Trip over"}}"""
        }) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // serialOid gives order d1 a follow-on serial order d2.
            val dialog = DetourDialogFragment.newInstance(NOrderInfo("d1", serialOid = "d2"))
            dialog.show(activity.supportFragmentManager, "detour")
            // Layout runs on the looper, and the height check below needs measured views.
            shadowOf(Looper.getMainLooper()).idle()
            // The scroll area is capped so that the title, margins (12 + 12 and 8 dp) and tips fit the screen.
            val dp = ctx.resources.displayMetrics.density
            assertEquals(DetourDialogFragment.screenHeight - dialog.topView!!.height - (32 * dp).toInt() - dialog.bottomTextView!!.height,
                dialog.scrollView!!.maxH)

            dialog.requireView().findViewById<View>(R.id.detour_finish).performClick()
            // Waits for both requests and for the dialog to be removed, which shows that finishing
            // also dismisses it.
            idleUntil { paths.size == 2 && !dialog.isAdded }
            // With a serial order only this order's trip ends; its detail is spoken.
            assertEquals(listOf("/biz-api/v1/driver/order/finish?d1", "/biz-api/v1/driver/order/tripDetail?d1"), paths)
            // TTService keeps its TextToSpeech in a private field, read here by reflection. The
            // field may still be null, hence the nullable cast.
            val engine = TTService::class.java.getDeclaredField("engine").apply { isAccessible = true }
            val spoken = { (engine.get(TTService.getInstance()) as TextToSpeech?)?.let { shadowOf(it).lastSpokenText } }
            // Speech follows the trip-detail reply, so it is polled for separately.
            idleUntil { spoken() == "Trip over" }
        }
    }

    @Test
    fun serialOrderBroadcastHandler() {
        // onCreatePage is called before the broadcast the presenter must handle is sent.
        // onDestroyPage at the end closes the page.
        val presenter = SerialOrderPresenter().apply { onCreatePage() }
        val shown = mutableListOf<String?>()
        // Listens for the follow-up broadcast sent once the presenter has taken the serial order.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { shown += intent.getStringExtra("param_serial_strive_oid") }
        }, IntentFilter("action_serial_received_view_show"))
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent("action_serial_view_show")
            .putExtra("param_serial_broad_order", BroadOrder().apply { mOid = "s1"; mPlayTxt = "Next order" }))
        shadowOf(Looper.getMainLooper()).idle()
        // The serial oid is also stored on the order held in OrderCache, not only broadcast.
        assertEquals("s1", OrderCache.getInstance().getOrderInfo()!!.serialOid)
        assertEquals(listOf("s1"), shown)
        presenter.onDestroyPage()
    }

    @Test
    fun subPassengerBarOpensSerialTripDetail() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val opened = mutableListOf<Fragment>()
        // A ContextWrapper that also implements PageContainer, so the bar finds its page host
        // through its context. The test records the page instead of showing it.
        val host = object : ContextWrapper(activity), PageContainer {
            override fun showPage(page: Fragment) {
                opened += page
            }
        }
        val bar = SubPassengerInfoView(host)
        activity.setContentView(bar)
        shadowOf(Looper.getMainLooper()).idle()
        // The bar stays hidden until a serial order arrives.
        assertEquals(View.GONE, bar.visibility)
        LocalBroadcastManager.getInstance(ctx)
            .sendBroadcast(Intent("action_serial_received_view_show").putExtra("param_serial_strive_oid", "s1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bar.visibility)
        val title = bar.findViewById<TextView>(R.id.sub_psg_title)
        assertEquals(ctx.getString(R.string.serial_finish_btn), title.text.toString())
        // A shown bar follows the navigation page's layout.
        val normalSize = title.textSize
        // Passing true selects the navigation layout, which shrinks the title text below its
        // normal size.
        bar.presenter!!.changeViewByNavStatus(true)
        assertTrue(title.textSize < normalSize)

        // The click opens the trip detail page for the serial order's oid.
        bar.performClick()
        val page = opened.single() as SubTravelDetailPage
        assertEquals("s1", page.requireArguments().getString("params_oid"))
    }

    @Test
    fun endChargeDelayMonitor() {
        // Grants fine location so that location updates may be requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Requests updates every 1000 ms, which is why moveTo advances the clock 2 s before each
        // fix.
        LocationService.getInstance().startLocation(1000)
        fun moveTo(lat: Double) {
            // Fixes closer than the update interval are dropped.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 116.4; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first fix sits exactly at the destination (39.9, 116.4).
        moveTo(39.9)
        val order = NOrderInfo("m1", mToLat = 39.9, mToLng = 116.4, isGoingEndCharge = true)
        // With the policy toggle off, newInstance returns null and no monitor exists.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 100))
        Apollo.setToggle("hh_driver_going_endcharge_policy", true, null)
        // With the toggle on, the same order and argument yield a monitor.
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 100)!!
        val behaviors = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                behaviors += intent.getIntExtra("behavior", 0)
            }
        }, IntentFilter("action_end_charge_behavior_timeout"))
        monitor.start()
        // The driver leaves the destination (about 1.1 km) without ending the charge.
        moveTo(39.91)
        // Moving 0.01 degree of latitude away leads to a timeout broadcast, collected by the
        // receiver registered above.
        idleUntil { behaviors.isNotEmpty() }
        // Exactly one broadcast with behavior 2 is expected; a second broadcast would fail the
        // list comparison.
        assertEquals(listOf(2), behaviors)
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent("action_end_charge_success").putExtra("params_oid", "m1"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun travelDetailEndOffButton() {
        // The server lambda reads this on each request, so changing it between clicks switches the
        // setOnline reply from failure to success.
        var setOnlineErrno = 0
        // tripInfo returns serial info with the button shown. Every other path answers with
        // setOnlineErrno.
        serve({ path, _ ->
            if (path.endsWith("order/tripInfo")) {
                """{"errno":0,"data":{"serial_info":{"show_button":1,"online_text":"Go offline","offline_text":"Offline","explain_text":"After this trip"}}}"""
            } else """{"errno":$setOnlineErrno}"""
        }) {
            // The driver starts online, so the button offers going offline.
            OnlineStateService.getInstance().setOnline(true)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = SubTravelDetailPage().apply { arguments = android.os.Bundle().apply { putString("params_oid", "t1") } }
            // commitNow attaches the page synchronously, so requireView works on the next line.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val button = page.requireView().findViewById<TextView>(R.id.tv_end_off)
            // The button text is filled in only when the tripInfo reply arrives.
            idleUntil { button.text.isNotEmpty() }
            assertEquals("Go offline", button.text.toString())
            assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.ll_tip).visibility)
            assertTrue(button.isClickable)

            setOnlineErrno = 1
            button.performClick()
            // errno 1 ends in the failure toast.
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(ctx.getString(R.string.trip_info_set_offline_fail), ShadowToast.getTextOfLatestToast())

            setOnlineErrno = 0
            button.performClick()
            // On success the text switches to offline_text, and the button is dimmed to half alpha
            // and made unclickable, so it cannot be sent twice.
            idleUntil { button.text.toString() == "Offline" }
            assertEquals(0.5f, button.alpha)
            assertFalse(button.isClickable)
        }
    }

    @Test
    fun maxHeightScrollView() {
        val view = MaxHeightScrollView(ctx)
        // A 2000 px tall child would make an unbounded scroll view 2000 px tall.
        view.addView(View(ctx).apply { minimumHeight = 2000 })
        view.setMaxHeight(300)
        // An UNSPECIFIED height leaves only the view's own cap to limit it, so the measured 300
        // can only come from setMaxHeight.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(300, view.measuredHeight)
    }

    /**
     * Registers a provider of uuid and token in the shared BridgeManager. The pay tests read these
     * values back.
     */
    private fun registerPayParams(uuid: String, token: String) {
        BridgeManager.getInstance().register(object : ContextParamProvider {
            override fun getParams(context: Context) = hashMapOf<String, Any>("uuid" to uuid)
            override fun getToken(context: Context) = token
        })
    }

    @Test
    fun payBridgeParams() {
        registerPayParams("u0", "t")
        // The registry merges the provider's token into its params under the key "token".
        assertEquals(hashMapOf<String, Any>("token" to "t", "uuid" to "u0"), ContextParamsRegistry.getProvider().getParams(ctx))
    }

    @Test
    fun payAnalyticsEvents() {
        // The pay params live in a process-wide holder, which is why the finally block clears
        // them.
        PayParamsHolder.instance.payParams = UniversalPayParams().apply { bid = 7; oid = "p1"; isPrepay = true; source = 3 }
        try {
            EventTracker.track("kf_pay_bill_sw")
            val event = ShadowLog.getLogsForTag("Omega").last().msg
            // The event carries the order and business ids from the pay params, and a source of 3
            // is logged as source=1.
            assertTrue(event, "kf_pay_bill_sw " in event && "order_id=p1" in event && "business_id=7" in event && "source=1" in event)
        } finally {
            PayParamsHolder.instance.payParams = null
        }
    }

    /**
     * A minimal RPC interface: the whole map is the request body at path pay, decoded with Gson
     * and delivered on the main thread.
     */
    interface PayService : RpcService {
        @Path("pay")
        @Deserialization(GsonDeserializer::class)
        fun pay(@BodyParameter("") params: Map<String, Any>, @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<BaseResponse>): Any?
    }

    /**
     * Every field is nullable, so a reply missing any key still decodes.
     */
    class Echo(val oid: String? = null, val x: String? = null, val uuid: String? = null, val s: String? = null)

    /**
     * Collects callback outcomes in lists, so tests can assert both how many arrived and in what
     * order.
     */
    private class Results<T> : PayServiceCallback<T> {
        val ok = mutableListOf<T>()
        val failed = mutableListOf<Error>()
        override fun onSuccess(result: T) { ok += result }
        override fun onFail(error: Error) { failed += error }
    }

    @Test
    fun payRequests() {
        registerPayParams("u1", "t1")
        // A second provider of static params adds s=v to every request.
        BridgeManager.getInstance().register(StaticParams { hashMapOf("s" to "v") })
        // Echoes the received params back as the data object, so the decoded Echo shows what was
        // actually sent.
        serve({ _, params -> """{"errno":0,"data":${JSONObject(params as Map<*, *>)}}""" }) {
            val http = HttpManager(ctx, UniversalPayParams().apply { oid = "p2" },
                RequestEnvService.getInstance().buildUrl(Uri.parse(ApiUrls.PAY_HOST).host!!))
            // request assembles the final params: the caller's x, oid from the pay params, lang,
            // the provider's uuid and token, and the static s.
            val params = http.request(mapOf("x" to "1"), null)
            assertEquals(listOf("1", "p2", "zh-CN", "u1", "t1", "v"), listOf("x", "oid", "lang", "uuid", "token", "s").map { params[it] })
            // The pay params' own token is kept.
            assertEquals("o1", HttpManager(ctx, UniversalPayParams().apply { outToken = "o1" }, "").request(emptyMap(), null)["token"])
            val results = Results<Echo>()
            // HttpCallback decodes data into Echo and forwards the result to results.
            http.createService(PayService::class.java).pay(params, HttpCallback(ctx, Echo::class.java, results))
            idleUntil { results.ok.isNotEmpty() }
            val echo = results.ok.single()
            // oid, x, uuid and s all survive the round trip through encoding and decoding.
            assertEquals(listOf("p2", "1", "u1", "v"), listOf(echo.oid, echo.x, echo.uuid, echo.s))
        }
    }

    @Test
    fun payResponseDecoding() {
        val results = Results<Echo>()
        val callback = HttpCallback(ctx, Echo::class.java, results)
        // errno 0 decodes data into the target class.
        callback.onSuccess(BaseResponse().apply { errno = 0; data = com.google.gson.JsonParser.parseString("""{"oid":"p3"}""") })
        assertEquals("p3", results.ok.single().oid)
        // A nonzero errno is reported as a failure carrying the server's code and message. The
        // transport exception that follows becomes code -1 with the local network-failure string.
        callback.onSuccess(BaseResponse().apply { errno = 1001; errmsg = "Order paid" })
        callback.onFailure(IOException("down"))
        assertEquals(listOf(1001 to "Order paid", -1 to ctx.getString(R.string.universal_net_failed)), results.failed.map { it.code to it.msg })
    }

    @Test
    fun payHybridModule() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The container only has to supply the activity the module returns its result to.
        val module = PayHybridModule(object : HybridContainer {
            override fun getActivity() = activity
        })
        // The JSON uses unquoted keys and single quotes, which org.json's lenient parser accepts.
        module.selectedCoupon(JSONObject("{coupon_id:'c1',select_best_combination:1}"), null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("c1", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))
        // Selecting a coupon sets RESULT_OK with the coupon id and then finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun touchInterceptingPayLayout() {
        val layout = UniversalPaymentBaseLinearLayout(ctx)
        // The same DOWN event is passed twice; only the isIntercept flag changes the answer.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        assertFalse(layout.onInterceptTouchEvent(down))
        layout.isIntercept = true
        assertTrue(layout.onInterceptTouchEvent(down))
    }

    /**
     * Subscribes with parameter type Any, so every object posted to the bus is kept, in posting
     * order.
     */
    class Collector {
        val events = mutableListOf<Any>()

        @Subscribe
        fun onEvent(event: Any) {
            events += event
        }
    }

    @Test
    fun faceSdkJsHandlers() {
        val collector = Collector()
        // Registered only around the sign handler. The finally block unregisters it so later posts
        // do not reach it.
        org.greenrobot.eventbus.EventBus.getDefault().register(collector)
        try {
            val sign = JsHandlerFactory.create("scene_sign_face_agreement", "f1", 0, "https://face.example/sign?va=0")
            assertTrue(sign.handle("signFaceAgreement", JSONObject("{agree:1}")))
            // Release posts further events. The indices below rely on this order: the reply JSON,
            // AGREE, the page-close event, then UNKNOWN.
            sign.release()
            val events = collector.events
            assertEquals(1, JSONObject(events[0] as String).getJSONObject("data").getInt("agree"))
            assertEquals(listOf(AgreementState.AGREE, AgreementState.UNKNOWN), listOf(events[1], events[3]).map { (it as AgreementState).value })
            assertTrue(events[2] is PageCloseEvent)
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(collector)
        }
        // The appeal handler replies through a result callback instead of the bus.
        val appeal = JsHandlerFactory.create("scene_appeal", "f2", 3, null) as AbstractJsHandler
        val replies = mutableListOf<String>()
        appeal.setResultCallback { replies += it.build() }
        // An unknown method name is not handled, and handle returns false.
        assertFalse(appeal.handle("unknown", JSONObject()))
        assertTrue(appeal.handle("getAppealParams", JSONObject()))
        assertEquals("f2", JSONObject(replies.single()).getJSONObject("data").getString("orderId"))
        // An unknown scene falls back to a handler that does nothing.
        assertTrue(JsHandlerFactory.create("other", null, 0, null) is NoOpJsHandler)
    }

    @Test
    fun resultCodeCategories() {
        // The category depends only on the code, since every message here is empty.
        assertEquals(listOf(1, 2, 3), listOf(100000, 100004, 5).map { ResultCode(it, "").category })
    }
}
