/*
 * Runs the broadcast-order manager, car online status and its intercept dialogs, location report
 * and popup config, server config fetches, record and DMC models, and the floating guard icon
 * under Robolectric. Order tests run inside withServer, which answers each request by its API path
 * and query and logs every request for later checks. pullAnswer plays the server: a pulled order
 * whose fields come from the oid, a failure for oid bad, and success for goServing.
 * BroadOrderManager is a singleton reached through manager, so its order host and session carry
 * over between calls within a test. received registers a local-broadcast receiver that collects
 * the intents of one action.
 */
package com.peltelin.driver

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.business.location_report.LocationReportFlavor
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.api.UserService
import com.didi.sdk.business.api.broadorder.BroadOrderService
import com.didi.sdk.business.api.broadorder.OrderFilterProxy
import com.didi.sdk.business.api.broadorder.hundredtenkdqhapn.FilterOrder
import com.didi.sdk.business.api.broadorder.hundredtenkdqhapn.OrderFilterOptionsImpl
import com.didi.sdk.business.api.dmc.DmcDiPushListener
import com.didi.sdk.business.api.dmc.model.DmcMsg
import com.didi.sdk.business.api.orderselector.OrderSelectorProvider
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.api.popup.MarketPopupUtil
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.hundredtenkdqhapn.ServingService
import com.didi.sdk.business.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.assistantwindow.FlavorAssistantWindow
import com.didi.sdk.business.audiorecorder.guardview.DriverSafetyGuardView
import com.didi.sdk.business.audiorecorder.guardview.GuardIconAttachHelper
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.broadorder.model.StriveOrderResultCode
import com.didi.sdk.business.carstatus.CarStateFlavor
import com.didi.sdk.business.carstatus.CarStatus
import com.didi.sdk.business.carstatus.CarStatusInterceptProcessor
import com.didi.sdk.business.carstatus.RecordPermissionIntentLambda
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushStarter
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.business.statedetect.StateDetectUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ContextUtils
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.home.main.MainActivity
import com.sun.net.httpserver.HttpServer
import com.squareup.wire.Message
import okio.ByteString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Broadcast orders, car status, location report, server config and the guard icon. */
@RunWith(RobolectricTestRunner::class)
class PartCTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The getter reads the singleton again on each use.
     */
    private val manager get() = BroadOrderManager.getInstance()

    /**
     * Polls up to 300 times, 10 ms apart, draining the main looper each time. It returns quietly
     * on timeout, so every caller asserts its condition afterward.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** A local server answering each request (API path?query) through [answer]; driver.server points at it. */
    private fun <T> withServer(answer: (String) -> String, block: (requests: List<String>) -> T): T {
        // A thread-safe list, because the server thread appends while the test thread reads.
        val requests = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val request = ex.requestURI.path.removePrefix("/biz-api/v1/driver") + "?" + ex.requestURI.query.orEmpty()
            requests += request
            val out = answer(request).toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        System.setProperty("driver.server", "http://127.0.0.1:${server.address.port}")
        // Restores the property and stops the server even when block throws.
        try { return block(requests) } finally { System.setProperty("driver.server", "http://127.0.0.1:9"); server.stop(0) }
    }

    /**
     * Returns the live list, which fills as matching broadcasts arrive.
     */
    private fun received(action: String): MutableList<Intent> {
        val intents = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { intents += intent }
        }, IntentFilter(action))
        return intents
    }

    /**
     * Order matters here: the bad-oid prefix must be checked before the general pull prefix.
     */
    private fun pullAnswer(request: String) = when {
        request.startsWith("/broadOrder/pull?oid=bad") -> """{"errno":1}"""
        request.startsWith("/broadOrder/pull") -> {
            // Everything after oid= becomes the oid. For example, oid=o1 returns oid o1 with
            // pull_type 4 and extra x.
            val oid = request.substringAfter("oid=")
            """{"errno":0,"data":{"oid":"$oid","pull_type":4,"play_txt":"go","extra":"x"}}"""
        }
        request.startsWith("/order/goServing") -> """{"errno":0,"data":{}}"""
        else -> """{"errno":1}"""
    }

    /**
     * Builds MainActivity and drains the looper, so its startup work has run before the test uses
     * it.
     */
    private fun activity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun broadOrderPullResultHandling() = withServer(::pullAnswer) {
        val orders = received(BroadOrderManager.ACTION_BROAD_ORDER)
        // onNewOrder pulls the order from the server. The result arrives asynchronously as the
        // broadcast awaited next.
        manager.onNewOrder("o1")
        idleUntil { orders.isNotEmpty() }
        assertEquals("o1", manager.orderHost.order.oid)
        val prefs = ContextUtils.Reader.read(ctx)!!
        // A successful pull stores its time in prefs, under a key that ends with the user id.
        assertTrue(prefs.getLong("broad_order_last_pull_" + UserService.getInstance().userId, 0) > 0)

        // A failed pull clears both the held order and the session data and sends no order
        // broadcast, so the count stays at 1.
        manager.onNewOrder("bad")
        idleUntil { manager.orderHost.order == null }
        assertNull(manager.orderHost.order)
        assertNull(manager.session.data)
        assertEquals(1, orders.size)
    }

    @Test
    fun striveSuccessMovesOrderToServing() = withServer(::pullAnswer) { requests ->
        manager.onNewOrder("o2")
        idleUntil { manager.orderHost.order?.oid == "o2" }
        // A result for another oid, or a failure, leaves the held order in place.
        manager.onStriveResult(BroadOrderStriveResult("other", StriveOrderResultCode.SUCCESS, 1))
        manager.onStriveResult(BroadOrderStriveResult("o2", StriveOrderResultCode.FAIL, 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("o2", manager.orderHost.order.oid)

        // Success for the held oid calls goServing on the server and hands the order to the
        // serving manager.
        manager.onStriveResult(BroadOrderStriveResult("o2", StriveOrderResultCode.SUCCESS, 1))
        idleUntil { OrderServingService.getInstance().orderManager.findOrder("o2") != null }
        assertNotNull(OrderServingService.getInstance().orderManager.findOrder("o2"))
        assertNull(manager.orderHost.order)
        assertTrue(requests.any { it.startsWith("/order/goServing?oid=o2") })
    }

    @Test
    fun broadOrderPushesReachEngine() = withServer(::pullAnswer) {
        val orders = received(BroadOrderManager.ACTION_BROAD_ORDER)
        val strives = received(BroadOrderManager.STRIVE_ACTION)
        // Push handling must be started before pushes are fed to PushClient.
        PushStarter.start(ctx)
        // Encodes a protobuf message as the payload of a PushMsg inside an app-push response, in
        // the form the client receives it.
        fun push(type: PushMessageType, msg: Message) = PushClient.getClient().receive(ByteArrayPushResponse(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(type.value).payload(ByteString.of(*msg.toByteArray())).build().toByteArray()))
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq.Builder().oid("n1").build())
        idleUntil { orders.isNotEmpty() }
        assertEquals("n1", manager.orderHost.order.oid)
        // A strive-failure push is broadcast on STRIVE_ACTION, but the order is kept.
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, OspreyOrderStriveFailReq.Builder().oid("n1").build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, strives.size)
        assertEquals("n1", manager.orderHost.order.oid)
        // A success push moves the order to serving, clears it from the host and sends a second
        // strive broadcast.
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder().oid("n1").build())
        idleUntil { OrderServingService.getInstance().orderManager.findOrder("n1") != null }
        assertNotNull(OrderServingService.getInstance().orderManager.findOrder("n1"))
        assertNull(manager.orderHost.order)
        assertEquals(2, strives.size)
    }

    @Test
    fun striveResultNotification() {
        val strives = received(BroadOrderManager.STRIVE_ACTION)
        // Both failure and success are broadcast, even for an order the manager does not hold.
        manager.onStriveResult(BroadOrderStriveResult("s", StriveOrderResultCode.FAIL, 0))
        manager.onStriveResult(BroadOrderStriveResult("s", StriveOrderResultCode.SUCCESS, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, strives.size)
    }

    @Test
    fun orderSessionParsing() = withServer(::pullAnswer) {
        manager.onNewOrder("o3")
        idleUntil { manager.session.data != null }
        // Keys beyond the known ones stay readable through fields, while pull_type is read into
        // pullType.
        assertEquals("x", manager.session.data.fields.getString("extra"))
        assertEquals(4, manager.session.data.pullType)
    }

    @Test
    fun broadOrderServiceFacade() {
        // With nothing configured, the facade reports not broadcasting and no filter.
        assertFalse(BroadOrderService.getInstance().isBroadcasting)
        assertNull(BroadOrderService.getInstance().filter)
    }

    @Test
    fun orderFilterApi() {
        assertEquals(1, OrderFilterOptionsImpl.create().setMinLevel(1).minLevel)
        // reset brings the order type back to 2 after it was set to 5.
        assertEquals(2, OrderFilterOptionsImpl.create().setOrderType(5).reset().orderType)
        assertFalse(OrderFilterProxy.getInstance().matches(Any()))
        // A dynamic proxy implements ServingService: getStatus returns 2 and every other method
        // returns 0.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServingService::class.java)) { _, m, _ ->
            if (m.name == "getStatus") 2 else 0
        } as ServingService
        // Status 2 is read as confirmed, not as new.
        val order = FilterOrder.fromService(service)
        assertTrue(order.isConfirmed)
        assertFalse(order.isNew)
    }

    @Test
    fun orderSelectorFacade() {
        val info = OrderSelectorServiceProvider.CyborgDiversionInfo()
        info.refreshIntervalInSeconds = 30
        assertEquals(30000L, info.refreshIntervalMs)
        // 30 s gives 30000 ms, but 5 s gives 180000 ms, so an interval this short is not used as
        // given.
        info.refreshIntervalInSeconds = 5
        assertEquals(180000L, info.refreshIntervalMs)
        assertNull(OrderSelectorProvider.getInstance().selectorConfig)
    }

    @Test
    fun audioRecordConfig() {
        var config: RecordServiceProvider.AudioRecordConfig? = null
        // Parsed on a separate thread, which is joined before the assertions read config.
        Thread { config = RecordServiceProvider.AudioRecordConfig.fromJson("""{"max_retry":3,"microphone_no_response_time":5}""") }
            .apply { start(); join() }
        assertEquals(3, config!!.maxUploadRetry)
        // microphone_no_response_time is read as seconds, so 5 becomes 5000 ms.
        assertEquals(5000L, config!!.grantPermisTimeout.toLong())
        // An empty object is rejected with IllegalStateException, which runCatching captures.
        assertTrue(runCatching { RecordServiceProvider.AudioRecordConfig.fromJson("{}") }.exceptionOrNull() is IllegalStateException)
        assertEquals(600000L, RecordServiceProvider.AudioRecordConfig.createDefault().prolongedRecordTime.toLong())
    }

    /**
     * The target type for DMC bodies, with a field matching the JSON key a.
     */
    class Body { var a = 0 }

    @Test
    fun dmcMessageContracts() {
        val listener = object : DmcDiPushListener<Body> {
            override fun getTargetMsgTypes() = intArrayOf(1)
            override fun onReceived(dmcMsg: DmcMsg<Body>) {}
        }
        // The body is decoded into the listener's type argument, Body. A message without an id
        // reports an empty msgId.
        val msg = DmcMsg(JSONObject("""{"a":1}"""), listener)
        assertEquals(1, msg.body.a)
        assertEquals("", msg.msgId)
    }

    @Test
    fun marketingPopupSourceText() {
        // With the popup-source toggle off, the source text is empty whatever is passed in.
        assertEquals("", MarketPopupUtil.getSourceTxt("server"))
        // use_service 1 lets a passed source win; with null, the configured zx_act_main_part value
        // is used.
        Apollo.setToggle("kfdriver_pop_source_config", true, mapOf("use_service" to 1, "zx_act_main_part" to "main"))
        try {
            assertEquals("server", MarketPopupUtil.getSourceTxt("server"))
            assertEquals("main", MarketPopupUtil.getSourceTxt(null))
        } finally {
            // Turns the toggle off again so later tests see the default.
            Apollo.setToggle("kfdriver_pop_source_config", false, null)
        }
    }

    @Test
    fun onlineStateQueryResponse() {
        val events = received("action_start_off_success")
        // A response with isOnline 1 marks the car online and broadcasts the flag.
        val resp = OnlineStateServiceProvider.GetOnlineStatusResponse()
        resp.data = OnlineStateServiceProvider.GetOnlineStatusResponse.Data().apply { isOnline = 1 }
        CarStateFlavor.handleGetOnlineResponse(resp)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CarStatus.getInstance().isOnline)
        assertEquals(1, events.single().getIntExtra("isOnline", 0))

        // needOffline 1 overrides isOnline and leaves the car offline.
        resp.data.needOffline = 1
        CarStateFlavor.handleGetOnlineResponse(resp)
        assertFalse(CarStatus.getInstance().isOnline)
    }

    /**
     * Only the first setOnlineStatus call is answered with an intercept. The intercepted field
     * makes every later call a plain success.
     */
    @Test
    fun interceptDialogAnswers() = withServer({ if (it.startsWith("/setOnlineStatus") && !intercepted) {
        intercepted = true
        """{"errno":1,"errmsg":"Really go offline?","intercept":{"type":1}}"""
    } else """{"errno":0}""" }) { requests ->
        val activity = activity()
        // The intercept comes back from the server as the answer to going offline.
        OnlineStateService.getInstance().setOnlineStatus(OnlineStateServiceProvider.SetOnlineStatusRequest.createEndOff())
        // The intercept counts as in progress until the dialog is answered.
        idleUntil { CarStatusInterceptProcessor.isIntercepting }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as DialogFragment
        val buttons = dialog.requireView().findViewById<ViewGroup>(R.id.kf_dialog_buttons)!!
        // The second button confirms. This clears the intercepting flag at once and resends the
        // offline request, so two status=0 requests appear.
        buttons.getChildAt(1).performClick()
        assertFalse(CarStatusInterceptProcessor.isIntercepting)
        idleUntil { requests.count { it.startsWith("/setOnlineStatus?status=0") } == 2 }
        assertEquals(2, requests.count { it.startsWith("/setOnlineStatus?status=0") })
    }

    /**
     * The server lambda reads this instance field. JUnit builds a new test instance per test, so
     * it starts false each time.
     */
    private var intercepted = false

    @Test
    fun interceptDialogButtonListeners() {
        val activity = activity()
        // A response carrying left and right URLs. process returns true when it shows a dialog for
        // them.
        val response = OnlineStateServiceProvider.SetOnlineStatusResponse().apply {
            data = OnlineStateServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData().apply {
                left_url = "https://left.example/"
                right_url = "https://right.example/"
            }
        }
        assertTrue(CarStatusInterceptProcessor.process(activity, response, true))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button opens left_url and dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://left.example/", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun recordPermissionIntentFlag() {
        val data = OnlineStateServiceProvider.GetOnlineResponse.RespData().apply { isRecordPermission = 1 }
        // isRecordPermission 1 is copied onto the intent as recordProtocolFlag.
        assertEquals(1, RecordPermissionIntentLambda(data)(Intent()).getIntExtra("recordProtocolFlag", 0))
    }

    @Test
    fun locationReportConfig() {
        // Defaults without the toggle: 500 points per upload and no age limit.
        assertEquals(500, LocationReportFlavor.getPointCountForEachUpload())
        assertEquals(Int.MAX_VALUE, LocationReportFlavor.getMaxLocAgeInSeconds())
        // upload_max in the toggle params overrides the point count.
        Apollo.setToggle("driver_upload_location_max_number", true, mapOf("upload_max" to 200))
        try {
            assertEquals(200, LocationReportFlavor.getPointCountForEachUpload())
        } finally {
            Apollo.setToggle("driver_upload_location_max_number", false, null)
        }
    }

    @Test
    fun serverConfigFetch() = withServer({ """{"errno":0,"data":{"k":"v"}}""" }) { requests ->
        var body: String? = null
        // The callback receives the raw response body as a string, not a parsed object.
        BizServerConfigBiz.doGetConfig("driver/config", object : NetRequestCallback<String> {
            override fun onReceiveResponse(id: String?, data: String?) { body = data }
            override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
        })
        idleUntil { body != null }
        assertEquals("""{"errno":0,"data":{"k":"v"}}""", body)
        // The request carries fixed version, app type and OS type params before phone, whose value
        // is not checked.
        assertTrue(requests.single().startsWith("/driver/config?version=0.1&apptype=1&ostype=2&phone="))
    }

    @Test
    fun callCustomerService() {
        val activity = activity()
        // Shows a confirm dialog whose second button starts a dial intent.
        StateDetectUtil.call400(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("kf_dialog") as DialogFragment
        dialog.requireView().findViewById<ViewGroup>(R.id.kf_dialog_buttons)!!.getChildAt(1).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the tel scheme is checked, not the number.
        assertEquals("tel", dial.data!!.scheme)
    }

    @Test
    fun assistantWindowMetrics() {
        // 70 dp converted to px and rounded; for example, density 1.5 gives 105.
        val px = Math.round(70 * ctx.resources.displayMetrics.density)
        assertEquals(px, FlavorAssistantWindow.getFloatViewWidth(ctx))
        assertEquals(px, FlavorAssistantWindow.getFloatViewHeight(ctx))
        // The dock-switch event logs its status param.
        AssistantWindowOmegaUtil.trackDockSwitch("home", "1")
        assertTrue(ShadowLog.getLogsForTag("Omega").any { "hh_dri_dock_sw" in it.msg && "dock_status=1" in it.msg })
    }

    @Test
    fun safetyGuardIconAttachDetach() {
        val activity: Activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val decor = activity.window.decorView as FrameLayout
        val helper = GuardIconAttachHelper()
        // show adds a drag layout holding the icon to the decor view.
        helper.show(activity)
        val drag = decor.findViewById<ViewGroup>(com.didi.sdk.business.audiorecorder.R.id.float_drag_layout_id)
        val icon = decor.findViewById<DriverSafetyGuardView>(com.didi.sdk.business.audiorecorder.R.id.safety_center_view)!!
        assertNotNull(drag)
        // Dispatching pre-draw by hand runs the icon's pre-draw work, after which it sits on the
        // left with a left-to-right layout.
        icon.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(Gravity.LEFT, (icon.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(View.LAYOUT_DIRECTION_LTR, icon.layoutDirection)
        // Docked right, the title goes left of the icon.
        icon.changeTitleDirection(2)
        assertEquals(View.LAYOUT_DIRECTION_RTL, icon.layoutDirection)
        // hide removes the drag layout from the decor again.
        helper.hide(activity)
        assertNull(decor.findViewById<View>(com.didi.sdk.business.audiorecorder.R.id.float_drag_layout_id))
    }
}
