/*
 * Robolectric tests for push handling, face verification, location config, map widgets, passport
 * preferences and QR scanning. Code that calls the server is pointed at a local HttpServer by
 * withServer, which swaps the driver.server system property, records each request URI and restores
 * the property afterwards. Push tests start PushStarter and then feed ByteArrayPushResponse frames
 * built by appPush into PushClient or straight into a listener. Listeners post delivery to the
 * main looper, so results show only after idling, and waitFor covers work that crosses worker
 * threads. SPI listeners declared in test resources write into the shared companion list got,
 * which tests clear before use.
 */
package com.peltelin.driver

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.greatwall.business.GreatWallFace
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.dmc.CommonDiPushListener
import com.didi.sdk.business.api.dmc.DmcDiPushListener
import com.didi.sdk.business.api.dmc.model.DmcMsg
import com.didi.sdk.foundation.face.FaceVerifyHelper
import com.didi.sdk.foundation.location.LocationFlavor
import com.didi.sdk.foundation.map.hotmap.AloneMarkerTarget
import com.didi.sdk.foundation.map.hotmap.DrawMarkerAndFence
import com.didi.sdk.foundation.map.hotmap.MixMarkerTarget
import com.didi.sdk.foundation.map.hotmap.ResourceReadyCallback
import com.didi.sdk.foundation.map.hundredtenkdqhapn.TimeFormatter
import com.didi.sdk.foundation.map.widgets.hundredtenkdqhapn.WaitPassengerBubbleShowStrategy
import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData
import com.didi.sdk.foundation.passport.hundredtenkdqhapn.DriverInfoPrefs
import com.didi.sdk.foundation.passport.hundredtenkdqhapn.ImConfigPrefs
import com.didi.sdk.foundation.passport.sdk.hundredtenkdqhapn.LoginFacade
import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushStarter
import com.didi.sdk.foundation.push.didi.DidiPushConfig
import com.didi.sdk.foundation.push.didi.HhCommonPushListenerFactory
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CndtDiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.MapDiPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.foundation.push.hundredtenkdqhapn.ThirdPartyPushListener
import com.didi.sdk.foundation.qrscan.camera3.preview.Preview
import com.didi.sdk.foundation.qrscan.camera3.preview.PreviewController
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.unifylogin.entrance.OneLoginActivity
import com.didi.unifylogin.store.LoginStore
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.google.zxing.BarcodeFormat
import com.squareup.wire.Wire
import com.sun.net.httpserver.HttpServer
import okio.ByteString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.time.Duration
import java.util.EnumSet
import java.util.concurrent.CopyOnWriteArrayList

/** Part F: push, face verification, location, map widgets, passport and QR scan. */
@RunWith(RobolectricTestRunner::class)
class PartFTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Advances the paused main looper's clock by ms and runs the tasks that fall due, for timers
     * and delayed posts.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls up to 500 times, about five seconds of sleep, and unlike a silent return it throws on
     * timeout so the test fails at the wait.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A local server for driver.server, answering each request URI through [answer]. */
    private fun <T> withServer(answer: (String) -> String = { "{\"errno\":0}" }, block: (requests: List<String>) -> T): T {
        // Thread-safe, because the server's handler thread appends while the test thread reads.
        val requests = CopyOnWriteArrayList<String>()
        // Port 0 asks the system for a free port, read back from server.address; the backlog 0
        // leaves the default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val out = answer(ex.requestURI.toString().also { requests += it }).toByteArray()
            // The length sent in the headers must match the body written; use closes the body,
            // which ends the exchange.
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        server.start()
        val old = System.getProperty("driver.server")
        // The code under test takes its base URL from this property, so every request in the block
        // reaches this server.
        System.setProperty("driver.server", "http://127.0.0.1:${server.address.port}")
        // finally restores the previous value and stops the server even if the block throws;
        // setProperty rejects null, so a missing value becomes an empty string.
        try { return block(requests) } finally { System.setProperty("driver.server", old ?: ""); server.stop(0) }
    }

    /**
     * Starting push registers the listeners with PushClient; several tests call it again, so it
     * must tolerate repeats.
     */
    private fun startPush() = PushStarter.start(ctx)

    /**
     * Wraps a PushMsg of the given type and payload in an app-push request frame; a null pid
     * leaves p_id unset.
     */
    private fun appPush(type: PushMessageType, payload: ByteArray, pid: Long? = null) = ByteArrayPushResponse(
        MsgType.kMsgTypeAppPushMessageReq.value,
        PushMsg.Builder().type(type.value).payload(ByteString.of(*payload)).p_id(pid).build().toByteArray())

    // SPI providers of the test (src/test/resources/META-INF/services) and what they received.
    class FeeListener : OrderFeeDiPushListener() {
        // Writes into the shared list, because the SPI instance is created by the loader and the
        // test has no reference to it.
        override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) { got += msg }
    }

    class DmcListener : DmcDiPushListener<Map<String, Any>> {
        /**
         * Targets two types, so dmcMessageFanOut can check that a message is still delivered only
         * once.
         */
        override fun getTargetMsgTypes() = intArrayOf(1, 2)
        override fun onReceived(dmcMsg: DmcMsg<Map<String, Any>>) { got += dmcMsg.body }
    }

    class ThirdParty : ThirdPartyPushListener {
        /**
         * Reports a click as handled when the JSON string is not empty.
         */
        override fun onClick(msgJsonStr: String) = msgJsonStr.isNotEmpty()
        override fun onReceived(msgJsonStr: String) {}
    }

    companion object {
        /**
         * Shared by SPI-created listeners and read by tests; a thread-safe list, because delivery
         * may not run on the test thread.
         */
        val got = CopyOnWriteArrayList<Any>()
    }

    @Test
    fun pushArrivalReport() = withServer { requests ->
        startPush()
        // Only this message carries p_id 7; the second one, without p_id, must cause no report.
        PushClient.getClient().receive(appPush(PushMessageType.kPushMessageTypeCommonMsgReq, ByteArray(0), 7L))
        PushClient.getClient().receive(appPush(PushMessageType.kPushMessageTypeCommonMsgReq, ByteArray(0)))
        waitFor { requests.isNotEmpty() }
        // A short extra wait, so a late second request would appear before the exact-list check.
        Thread.sleep(100)
        // The single report carries p_id, state=3 and the client's token.
        assertEquals(listOf("/server/msgmonitor/update?p_id=7&state=3&token=" + PushClient.getClient().option.token), requests)
    }

    @Test
    fun pushConnectionStateNotification() {
        val actions = mutableListOf<String>()
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { actions += i.action!! }
        }, IntentFilter().apply { addAction("action_link_state_online"); addAction("action_link_state_offline") })
        val svc = Robolectric.buildService(PushConnService::class.java).create().get()
        fun text() = shadowOf(svc).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT)
        // With push disabled, state 0 shows the connecting text and -1 the disconnected one; once
        // started and enabled, -1 shows the connected text.
        DidiPushConfig.state.enabled = false
        PushConnStateNotification().show(0, svc)
        assertEquals(ctx.getString(R.string.push_conn_connecting), text())
        PushConnStateNotification().show(-1, svc)
        assertEquals(ctx.getString(R.string.push_conn_disconnected), text())
        startPush()
        DidiPushConfig.state.enabled = true
        PushConnStateNotification().show(-1, svc)
        assertEquals(ctx.getString(R.string.push_conn_connected), text())
        idle()
        // Each show sends a local broadcast that arrives on idle: offline twice while disabled,
        // then online.
        assertEquals(listOf("action_link_state_offline", "action_link_state_offline", "action_link_state_online"), actions)
    }

    @Test
    fun kickOffErrorHook() {
        var code = 0
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onError(code2: Int) { code = code2 }
        })
        // Adding the hook calls it at once with -1, before addPushOnKickOffError returns.
        assertEquals(-1, code)
    }

    @Test
    fun typedProtobufAppPush() {
        startPush()
        got.clear()
        // The same bytes go out under two push types to show that only the order type reaches
        // FeeListener.
        val fee = OrderRealtimeFeeReqV2.Builder().oid("partF-o1").total_fee("12.5").build().toByteArray()
        PushClient.getClient().receive(appPush(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2, fee))
        PushClient.getClient().receive(appPush(PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2, fee))
        // Delivery is posted, so nothing has arrived yet.
        assertTrue(got.isEmpty())
        idle()
        // Only the OrderRealtimeFeeReqV2 type reached the listener; the travel type did not.
        assertEquals(listOf("partF-o1" to "12.5"), got.map { (it as OrderRealtimeFeeReqV2).oid to it.total_fee })
        // No payload type: the whole message is the payload.
        val cndt = mutableListOf<CdntSvrDownReq>()
        // An anonymous listener called directly, without going through PushClient.
        object : CndtDiPushListener() {
            override fun onReceived(wire: Wire, msg: CdntSvrDownReq) { cndt += msg }
        }.onReceive(ByteArrayPushResponse(MsgType.kMsgTypeCdntSvrDownReq.value, CdntSvrDownReq.Builder().build().toByteArray()))
        idle()
        assertEquals(1, cndt.size)
    }

    @Test
    fun mapRawBytesPush() {
        val bytes = mutableListOf<String>()
        val listener = object : MapDiPushListener() {
            override fun onReceived(bytes2: ByteArray) { bytes += String(bytes2) }
        }
        // Only the map-notify type hands over the raw payload bytes; the common message type is
        // ignored.
        listener.onReceive(appPush(PushMessageType.kPushMessageTypeMapNotifyDriverMsg, "map".toByteArray()))
        listener.onReceive(appPush(PushMessageType.kPushMessageTypeCommonMsgReq, "other".toByteArray()))
        idle()
        assertEquals(listOf("map"), bytes)
    }

    @Test
    fun commonMessageFanOut() {
        val got5 = mutableListOf<String?>()
        val got6 = mutableListOf<String?>()
        fun fake(type: Int, into: MutableList<String?>) = object : CommonDiPushListener {
            override fun getTargetMsgType() = type
            override fun onReceived(msg: String?) { into += msg }
        }
        // The factory's listener picks the added listeners by recommend_type against each one's
        // target type.
        val inner = HhCommonPushListenerFactory.createListener()
        inner.addListener(fake(5, got5))
        inner.addListener(fake(6, got6))
        // org.json accepts the unquoted keys and single-quoted strings used here.
        inner.onReceive(JSONObject("{recommend_type:5,recommend_msg:{a:1}}"))
        // A recommend_msg that is not an object is not delivered, so got5 keeps one entry.
        inner.onReceive(JSONObject("{recommend_type:5,recommend_msg:'not an object'}"))
        // The nested object reaches the listener re-serialised as a JSON string.
        assertEquals(listOf("{\"a\":1}"), got5)
        assertTrue(got6.isEmpty())
    }

    @Test
    fun dmcMessageFanOut() {
        startPush()
        got.clear()
        // The fan-out loads its SPI listeners on a worker: a push may come before them.
        waitFor {
            // The push is sent again on every poll until the listeners have loaded and one reaches
            // them.
            PushClient.getClient().receive(appPush(PushMessageType.kPushMessageTypeUnifyReq, "{k:1}".toByteArray()))
            idle()
            got.isNotEmpty()
        }
        // Registered for two types, the listener gets the message once.
        assertEquals(listOf(mapOf("k" to 1.0)), got)
    }

    @Test
    fun appJsonPushes() {
        val got = mutableListOf<String>()
        val listener = object : HhMarketingMsgDiPushListener() {
            override fun onReceive(data: JSONObject?) { got += data.toString() }
        }
        listener.onReceive(appPush(PushMessageType.kPushMessageTypeHhMarketingMsg, "{\"mTitle\":\"t\"}".toByteArray()))
        // A payload that is not JSON is dropped, and a different push type is ignored too.
        listener.onReceive(appPush(PushMessageType.kPushMessageTypeHhMarketingMsg, "not json".toByteArray()))
        listener.onReceive(appPush(PushMessageType.kPushMessageTypeHhPayMsg, "{}".toByteArray()))
        idle()
        assertEquals(listOf("{\"mTitle\":\"t\"}"), got)
    }

    @Test
    fun pushServiceSuppliers() {
        // Each named class is a supplier that must return the same singleton its type's static
        // getInstance gives.
        val suppliers = listOf("ActivityServiceProvider", "AppInfoProvider", "AppStateProvider", "ConfigInfoProvider",
            "ContextProviderFactory", "DriverInfoProvider", "LocationProviderFactory", "OnlineStateProvider",
            "OrderServingServiceProvider", "PageNavigatorProvider", "RequestEnvProvider", "ToggleProvider", "WebServiceProvider")
        for (name in suppliers) {
            @Suppress("UNCHECKED_CAST")
            val supplier = Class.forName("com.didi.sdk.foundation.push.$name").getDeclaredConstructor().newInstance() as () -> Any
            // The name is the failure message; assertSame checks identity, not equality.
            assertSame(name, supplier(), supplier().javaClass.getMethod("getInstance").invoke(null))
        }
    }

    @Test
    fun thirdPartyPushContract() {
        // The loader finds ThirdParty through the test's service file, and its onClick accepts
        // "{}".
        assertTrue(ServiceLoader.load(ThirdPartyPushListener::class.java).get().onClick("{}"))
    }

    @Test
    fun carFaceVerification() = withServer { requests ->
        FaceVerifyHelper.init(ctx, FaceVerifyHelper.THEME_BWH, "")
        val results = mutableListOf<FaceVerifyServiceProvider.UserFaceVerifyResult>()
        val params = FaceVerifyServiceProvider.CarFaceSetupParams().apply { bizCode = 5; sessionId = "s1" }
        FaceVerifyHelper.startCarFaceVerify(params, object : FaceVerifyServiceProvider.CarFaceVerifyCallback {
            override fun handleCallback(result: FaceVerifyServiceProvider.UserFaceVerifyResult) { results += result }
        })
        // No access or driver token: token-invalid.
        assertTrue(FaceVerifyHelper.isTokenError(results.single()))
        waitFor { requests.isNotEmpty() }
        // The status report starts with biz_code, session_id and face_ret_code=2; startsWith
        // allows the parameters that follow.
        assertTrue(requests.single(), requests.single().startsWith("/biz-api/v1/driver/dNotifyFaceServiceStatus/index?biz_code=5&session_id=s1&face_ret_code=2&"))
    }

    @Test
    fun userFaceVerification() {
        FaceVerifyHelper.init(ctx, FaceVerifyHelper.THEME_HH, "")
        val codes = mutableListOf<Int>()
        val params = FaceVerifyServiceProvider.FaceSetupParams().apply { bizCode = 5; greatId = "g1" }
        val callback = object : FaceVerifyServiceProvider.UserFaceVerifyCallback {
            override fun onFinish(code: Int) { codes += code }
        }
        withServer { requests ->
            FaceVerifyHelper.startUserFaceVerify(params, callback)
            waitFor { requests.isNotEmpty() }
            // The exact URL has no session_id, which these params leave unset, and adds great_id.
            assertEquals("/biz-api/v1/driver/dNotifyFaceServiceStatus/index?biz_code=5&face_ret_code=2&great_id=g1", requests.single())
        }
        // The callback gets the no-token code.
        assertEquals(listOf(GreatWallFace.CODE_NO_TOKEN), codes)
        // A report that fails resets the online state.
        OnlineStateService.getInstance().isOnline = true
        // The server is gone by now, so the status report fails.
        FaceVerifyHelper.startUserFaceVerify(params, callback)
        waitFor { !OnlineStateService.getInstance().isOnline }
    }

    @Test
    fun cityIdUpdate() {
        val outcomes = mutableListOf<String>()
        val callback = object : LocationServiceProvider.GetCityIdCallback {
            override fun onSuccess(cityId: String) { outcomes += cityId }
            override fun onFail() { outcomes += "fail" }
        }
        // A var captured by the answer lambda, so changing it changes the next response.
        var answer = "{\"errno\":0,\"data\":{\"cityId\":\"1\",\"cityName\":\"X\"}}"
        withServer({ answer }) {
            LocationFlavor.updateCityId(callback)
            waitFor { outcomes.size == 1 }
            // A cityId of "0" in a success response is reported as onFail.
            answer = "{\"errno\":0,\"data\":{\"cityId\":\"0\"}}"
            LocationFlavor.updateCityId(callback)
            waitFor { outcomes.size == 2 }
        }
        // With no server the request fails, which is the third outcome.
        LocationFlavor.updateCityId(callback)
        waitFor { outcomes.size == 3 }
        assertEquals(listOf("1", "fail", "fail"), outcomes)
        // Only the successful "1" was stored; the later failures did not overwrite it.
        assertEquals("1", ctx.getSharedPreferences("city_id", Context.MODE_PRIVATE).getString("city_id", null))
    }

    @Test
    fun locationConfigReads() {
        assertFalse(LocationFlavor.isLocationCacheEnable())
        // With no toggle set, the cache is off and the interval is 1,200,000.
        assertEquals(1_200_000L, LocationFlavor.getUpdateCityInterval())
        Apollo.setToggle("hh_driver_biz_cache_location_enable_by_location_ability", true, null)
        Apollo.setToggle("hh_driver_update_city_id_config", true, mapOf("time_interval" to 5))
        assertTrue(LocationFlavor.isLocationCacheEnable())
        // time_interval 5 gives 5 × 60,000 = 300,000.
        assertEquals(300_000L, LocationFlavor.getUpdateCityInterval())
    }

    @Test
    fun minuteSecondText() {
        // 125 gives 2 min 5 s, 3725 gives 62 min 5 s because minutes never roll into hours, and a
        // negative input gives 0 min 0 s.
        assertEquals("2 min 5 s", TimeFormatter.changeTimeToStr(125))
        assertEquals("62 min 5 s", TimeFormatter.changeTimeToStr(3725))
        assertEquals("0 min 0 s", TimeFormatter.changeTimeToStr(-90))
    }

    @Test
    fun waitPassengerCountdownTick() {
        val text = TextView(ctx)
        // Built with a tick limit of 3 for the text view.
        val strategy = WaitPassengerBubbleShowStrategy(text, 3)
        strategy.start(10_000)
        idleFor(5_000)
        // After three ticks the timer is stopped and nulled, even though 5000 ms of looper time
        // passed.
        assertEquals(3, strategy.tickCount)
        assertNull(strategy.timer)
        // The text stays at the value written by the last tick.
        assertEquals("0 min 8 s", text.text.toString())
    }

    @Test
    fun hotMapMarkerLoadAndDraw() {
        var ready = 0
        val callback = object : DrawMarkerAndFence.OnResourceReadyCallBack { override fun onSuccess() { ready++ } }
        val image = ImageView(ctx)
        val drawable = ColorDrawable(1)
        // The lone target puts the drawable on the ImageView and reports success.
        AloneMarkerTarget(image, callback).onResourceReady(drawable, null)
        assertSame(drawable, image.drawable)
        val layer = FrameLayout(ctx)
        val fence = DrawMarkerAndFence(ctx, layer)
        val root = LinearLayout(ctx)
        // The mixed target sets the drawable as the root's background, hides the image and reports
        // success, which makes two in all.
        MixMarkerTarget(fence, root, null, image, callback).onResourceReady(drawable, null)
        assertSame(drawable, root.background)
        assertEquals(View.GONE, image.visibility)
        assertEquals(2, ready)
        val data = MarkerData(null, null).apply { view = root }
        // With true, the marker view is added to the layer after a delay: nothing at 299 ms, the
        // root once 300 ms have passed.
        ResourceReadyCallback(fence, true, data).onSuccess()
        idleFor(299)
        assertEquals(0, layer.childCount)
        idleFor(1)
        assertSame(root, layer.getChildAt(0))
    }

    @Test
    fun driverInfoPreferences() {
        // Reads the "driverInfo" preferences live, giving the default role while the key is
        // absent.
        val prefs = DriverInfoPrefs.getInstance(ctx)
        assertEquals(DriverInfoPrefs.ROLE_DEFAULT, prefs.driverRole)
        ctx.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit().putInt("driver_role", 1).commit()
        assertEquals(1, prefs.driverRole)
        // clearCache removes the key from the preferences file itself.
        prefs.clearCache()
        assertFalse(ctx.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).contains("driver_role"))
    }

    @Test
    fun imConfigPreferences() {
        val prefs = ImConfigPrefs.getInstance(ctx)
        ShadowLog.clear()
        // With no stored id, uid returns 0 and logs an error whose message starts with IMLog.
        assertEquals(0L, prefs.uid)
        assertTrue(ShadowLog.getLogs().any { it.type == android.util.Log.ERROR && it.msg.startsWith("IMLog") })
        ctx.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit().putString("new_driver_id", "123").commit()
        // The stored string new_driver_id is parsed into the long uid and returned as-is for
        // driverId; minSys defaults to an empty string.
        assertEquals(123L, prefs.uid)
        assertEquals("123", prefs.driverId)
        assertEquals("", prefs.minSys)
    }

    @Test
    fun loginFacade() {
        assertEquals(OneLoginActivity::class.java.name, LoginFacade.getLoginActivityName())
        // A null argument still starts the login activity, launched from the application.
        LoginFacade.startLoginActivity(null)
        assertEquals(OneLoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        val updated = mutableListOf<Activity?>()
        LoginFacade.setPhoneNumber("555")
        LoginFacade.updatePhoneNumber(ctx) { updated += it }
        // While logged out, updatePhoneNumber does not call back.
        assertTrue(updated.isEmpty())
        // Logging in through the store makes the facade report a login, and the next update calls
        // back once.
        LoginStore.getInstance().login("t", "111", 0)
        assertTrue(LoginFacade.isLoggedIn())
        LoginFacade.updatePhoneNumber(ctx) { updated += it }
        assertEquals(1, updated.size)
        LoginFacade.logout()
        assertFalse(LoginFacade.isLoggedIn())
    }

    /**
     * A dynamic proxy records each method name and returns null, which suits methods without a
     * result.
     */
    private fun controller(calls: MutableList<String>) = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(PreviewController::class.java)) { _, method, _ -> calls += method.name; null } as PreviewController

    @Test
    fun qrScanCameraPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val calls = CopyOnWriteArrayList<String>()
        // The camera permission is granted, and open is asynchronous, so the test waits for
        // "start".
        val preview = Preview(Robolectric.buildActivity(Activity::class.java).setup().get(), controller(calls))
        preview.open()
        waitFor { "start" in calls }
        preview.setTorch(true)
        // A repeat of the same torch state does not call setEnabled again, so only one appears.
        preview.setTorch(true)
        preview.close()
        assertEquals(listOf("start", "setEnabled", "stop"), calls)

        // Closed while the camera opens: the open is cancelled and the state says closed.
        val opening = Preview(Robolectric.buildActivity(Activity::class.java).setup().get(), controller(calls))
        // openCamera is static and takes the Preview and two flags; it is invoked reflectively
        // with a null receiver.
        Preview::class.java.getDeclaredMethod("openCamera", Preview::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(null, opening, false, false)
        opening.close()
        fun field(name: String) = Preview::class.java.getDeclaredField(name).apply { isAccessible = true }.get(opening)
        // close waits on the pending open task, so the test polls until that task is cleared.
        waitFor { field("cameraOpenTask") == null }
        assertEquals("CAMERAOPENSTATE_CLOSED", field("cameraOpenState").toString())
    }

    @Test
    fun cameraPermissionDialogClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preview = Preview(activity, controller(mutableListOf()))
        // The listener's only constructor takes the preview and the activity; it is made
        // accessible for reflective construction.
        val listener = Class.forName("com.didi.sdk.foundation.qrscan.camera3.preview.DialogClickListener")
            .declaredConstructors.single().apply { isAccessible = true }
            .newInstance(preview, activity) as DialogServiceProvider.DialogListener
        // A first argument of 1 opens the app's details settings and leaves the activity running.
        listener.onClick(1, 0, "")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)
        // A first argument of 2 finishes the activity.
        listener.onClick(2, 0, "")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun qrOnlyDecodeFormats() {
        // Read reflectively; the static set holds QR_CODE only.
        val field = Class.forName("com.didi.sdk.foundation.qrscan.hundredtenkdqhapn.QrCodeFormats")
            .getDeclaredField("QR_CODE_FORMATS").apply { isAccessible = true }
        assertEquals(EnumSet.of(BarcodeFormat.QR_CODE), field.get(null))
    }
}
