package com.peltelin.driver

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.R as SignR
import com.didi.payment.sign.cancel.SignPresenter
import com.didi.payment.sign.cancel.SignView
import com.didi.payment.sign.sdk.open.SignApiFactory
import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback
import com.didi.payment.sign.sdk.open.param.CancelSignParam
import com.didi.payment.sign.sdk.sign.SignWithUIFragment
import com.didi.speechsynthesizer.config.PlayerConfig
import com.didi.speechsynthesizer.config.SpeechConfig
import com.didi.speechsynthesizer.data.AudioChunk
import com.didi.speechsynthesizer.data.AudioQueue
import com.didi.speechsynthesizer.data.SynthesizeResult
import com.didi.speechsynthesizer.hundredtenyenboht.AudioTrackManager
import com.didi.speechsynthesizer.hundredtenyenboht.BasePlayer
import com.didi.speechsynthesizer.hundredtenyenboht.MediaPlayerWrapper
import com.didi.speechsynthesizer.hundredtenyenboht.PcmDataPlayer
import com.didi.speechsynthesizer.hundredtenyenboht.PlayerCallback
import com.didi.speechsynthesizer.net.MultiHttpRequester
import com.didi.speechsynthesizer.net.SynthesizeSession
import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils
import com.didi.speechsynthesizer.publicutility.TimeUtils
import com.didi.speechsynthesizer.stats.StatsDatabase
import com.didi.speechsynthesizer.stats.StatsUploader
import com.didi.unifylogin.api.LoginApi2
import com.didi.unifylogin.base.config.LogConfig
import com.didi.unifylogin.base.hundredtenyenboht.ThirdPartyPresenter
import com.didi.unifylogin.base.log.LogPrinter
import com.didi.unifylogin.base.log.LoginLogger
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.base.view.page.LoginPageView
import com.didi.unifylogin.onekey.OneKeyHelper
import com.didi.unifylogin.utils.LoginState
import com.sdk.address.util.AddressRequestHelper
import com.sdk.address.util.PoiCityConverter
import com.sdk.address.util.TextHighlighter
import com.sdk.poibase.AddressParam
import com.sdk.poibase.TrackerHolder
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/** Part H: speech playback and stats, password-free signing, the login flow, POI/address helpers. */
@RunWith(RobolectricTestRunner::class)
class PartHTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work on other threads, idling the main looper meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Creates a package-private first-commit class, as its (missing) creator would. */
    private fun make(name: String, vararg args: Any?): Any =
        Class.forName(name).declaredConstructors.single().apply { isAccessible = true }.newInstance(*args)

    private fun network(type: Int?) {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
    }

    /** Runs a local server answering each POST body through [answer], with driver.server pointing at it. */
    private fun <T> withServer(answer: (String) -> String, block: (bodies: List<String>, url: String) -> T): T {
        val bodies = CopyOnWriteArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8).also { bodies += it }
            val out = answer(body).toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        server.start()
        val old = System.getProperty("driver.server")
        val url = "http://127.0.0.1:${server.address.port}"
        System.setProperty("driver.server", url)
        try { return block(bodies, url) } finally { System.setProperty("driver.server", old ?: ""); server.stop(0) }
    }

    private class Calls : PlayerCallback {
        val log = CopyOnWriteArrayList<String>()
        override fun onWrite(player: BasePlayer, data: ByteArray, written: Int) { log += "write$written" }
        override fun onStart(player: BasePlayer) { log += "start" }
        override fun onPause(player: BasePlayer) { log += "pause" }
        override fun onStop(player: BasePlayer) { log += "stop" }
        override fun onComplete(player: BasePlayer) { log += "complete" }
        override fun onProgress(player: BasePlayer, current: Int) {}
        override fun onPrepare(player: BasePlayer) { log += "prepare" }
        override fun onError(player: BasePlayer, code: Int) { log += "error$code" }
    }

    private fun queueOf(vararg sizes: Int) = AudioQueue().apply { sizes.forEach { add(AudioChunk(ByteArray(it), 0)) }; setAllEnqueued() }

    @Test
    fun pcmStreamingPlayback() {
        val calls = Calls()
        val player = PcmDataPlayer(queueOf(3200, 3200), SpeechConfig(), calls)
        player.start()
        waitFor { calls.log.count { it == "write3200" } == 2 }
        // The end marker is reached on the last frame; Robolectric's track never plays, so it is fired here.
        (make("com.didi.speechsynthesizer.hundredtenyenboht.PlaybackPositionListener", player)
                as AudioTrack.OnPlaybackPositionUpdateListener).onMarkerReached(null)
        assertEquals(listOf("start", "write3200", "write3200", "complete"), calls.log)
    }

    @Test
    fun mediaPlayerPlayback() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10, 0) }
        val calls = Calls()
        val player = MediaPlayerWrapper(ctx, queueOf(3200), PlayerConfig(), calls)
        player.start()
        waitFor { "prepare" in calls.log && ctx.cacheDir.listFiles()!!.any { it.isFile } }
        val file = ctx.cacheDir.listFiles()!!.single { it.isFile } // the start makes the feedback folder there too
        assertTrue(file.name.startsWith("example_speech"))
        assertEquals("RIFF", String(file.readBytes(), 0, 4)) // PCM gets a WAVE header
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); "complete" in calls.log }
        assertFalse(file.exists())
    }

    @Test
    fun audioTrackWrapper() {
        val track = AudioTrackManager(AudioManager.STREAM_MUSIC)
        track.play()
        assertEquals(3200, track.write(ByteArray(3200)))
    }

    private class Session(text: String) : SynthesizeSession(text, mapOf("spd" to "5")) {
        val results = CopyOnWriteArrayList<SynthesizeResult>()
        override fun addResult(result: SynthesizeResult) { super.addResult(result); results += result }
    }

    private class Errors : MultiHttpRequester.Listener {
        val codes = CopyOnWriteArrayList<Int>()
        override fun onError(session: SynthesizeSession, code: Int, text: String) { codes += code }
    }

    @Test
    fun segmentDispatch() = withServer({ body ->
        // The server splits the text in two: segment 2 is the last (negative index).
        val idx = Regex("idx=(\\d+)").find(body)!!.groupValues[1].toInt()
        """{"sn":"s1","err_no":0,"idx":${if (idx == 2) -2 else idx}}"""
    }) { bodies, url ->
        val session = Session("hello")
        MultiHttpRequester(ctx, url, session, Errors()).start()
        waitFor { session.results.size == 2 }
        assertEquals(listOf(1, -2), session.results.map { it.index })
        assertEquals(5, session.results[1].progress) // the last segment ends the text
        assertTrue(bodies[1].contains("sn=s1"))
    }

    @Test
    fun segmentErrors() {
        withServer({ """{"sn":"s1","err_no":5,"idx":1}""" }) { _, url ->
            val errors = Errors()
            MultiHttpRequester(ctx, url, Session("hi"), errors).start()
            waitFor { errors.codes.isNotEmpty() }
            assertEquals(listOf(5005), errors.codes) // server errors are offset by SERVER_ERROR_START
        }
        network(null)
        val errors = Errors()
        MultiHttpRequester(ctx, "http://127.0.0.1:9", Session("hi"), errors).start()
        waitFor { errors.codes.isNotEmpty() }
        assertEquals(listOf(3004), errors.codes)
    }

    private fun statsDb(): StatsDatabase {
        StatsDatabase.clearInstance()
        return StatsDatabase.getInstance(ctx).apply { open() }
    }

    @Test
    fun ttsUsageInSqlite() {
        val db = statsDb()
        val now = System.currentTimeMillis()
        val today = TimeUtils.sdfDate.format(Date(now))
        db.insertRecord(now, 1, "a"); db.insertRecord(now, 1, "b")
        assertEquals(2, db.countByDay(today))
        db.queryTextByErrorAndDay("1", today).use { assertEquals(2, it.count) }
        db.deleteBefore(now)
        assertEquals(0, db.countByDay(today))
        db.close()
    }

    @Test
    fun ttsStatsUpload() = withServer({ """{"err_no":"0"}""" }) { bodies, _ ->
        network(ConnectivityManager.TYPE_WIFI)
        val db = statsDb()
        val now = System.currentTimeMillis()
        SharePreferencesUtils.setLastUploadStatTime(ctx, now - 3_600_000)
        db.insertRecord(now - 1000, 2, "x"); db.insertRecord(now - 1000, 0, "y")
        StatsUploader.upload(ctx)
        val record = URLDecoder.decode(bodies.single().removePrefix("record="), "utf-8")
        assertTrue(record, record.contains("\"pv\":\"2\"") && record.contains("\"errorCode\":\"2\""))
        assertEquals(0, db.countByDay(TimeUtils.sdfDate.format(Date(now - 1000)))) // accepted: rows deleted
        db.close()
    }

    @Test
    fun statsKeptUnlessAcceptedAndThrottled() = withServer({ """{"err_no":"1"}""" }) { bodies, _ ->
        network(ConnectivityManager.TYPE_WIFI)
        val db = statsDb()
        val now = System.currentTimeMillis()
        SharePreferencesUtils.setLastUploadStatTime(ctx, now - 3_600_000)
        db.insertRecord(now - 1000, 1, "x")
        StatsUploader.upload(ctx)
        StatsUploader.upload(ctx) // within 30 minutes: not sent
        assertEquals(1, bodies.size)
        assertEquals(1, db.countByDay(TimeUtils.sdfDate.format(Date(now - 1000))))
        db.close()
    }

    private class FakeSignView(private val activity: Activity) : SignView {
        val log = mutableListOf<String>()
        override fun showLoading() { log += "loading" }
        override fun hideLoading() { log += "hide" }
        override fun getContext(): Context = activity
        override fun getActivity(): Activity = activity
        override fun openUrl(url: String) { log += url }
        override fun onUnsigned(channelId: Int) { log += "unsigned$channelId" }
    }

    @Test
    fun cancelSignReply() {
        val view = FakeSignView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val presenter = SignPresenter(view)
        SignApiFactory.setSigned(194, true)
        presenter.cancelSign(194); idle()
        assertEquals(listOf("loading", "hide", "unsigned194"), view.log)
        presenter.cancelSign(194); idle() // no longer signed: the server's message is shown
        assertEquals("not signed", ShadowToast.getTextOfLatestToast())
        assertEquals(1, view.log.count { it.startsWith("unsigned") })
    }

    @Test
    fun cancelSignSurveyAndDialog() {
        val view = FakeSignView(Robolectric.buildActivity(Activity::class.java).setup().get())
        val presenter = SignPresenter(view)
        val reply = make("com.didi.payment.sign.cancel.CancelSignCallback", presenter, CancelSignParam(133), 133) as SignResultCallback
        reply.onResult(0, "ok", """{"unsignSrveyUrl":"https://s"}""")
        assertTrue(view.log.last().startsWith("https://s#/?channelId=133&cityId="))
        reply.onResult(-2, "m", null)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("m", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() // OK sends the cancel again
        assertEquals("loading", view.log[view.log.size - 2])
    }

    @Test
    fun signFlowWithUi() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SignWithUIFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "sign").commitNow()
        fragment.startSign(134, "tok", "o1", "t1")
        assertEquals(ctx.getString(SignR.string.wallet_toast_sign_result_loading),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        idle() // not signed: a retry dialog
        assertEquals("not signed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        SignApiFactory.setSigned(134, true)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        val done = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("signed", shadowOf(done).message)
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(activity.isFinishing)
        SignApiFactory.setSigned(134, false)
    }

    private class FakeLoginView(private val scene: LoginScene) : LoginPageView {
        val log = mutableListOf<String>()
        var next: View.OnClickListener? = null
        override fun getScene() = scene
        override fun showError(code: Int) { log += "error$code" }
        override fun showToast(text: String) { log += text }
        override fun showErrorMessage(resId: Int) { log += "message$resId" }
        override fun showDialog(title: String, message: String, positive: String, negative: String,
                                onPositive: View.OnClickListener, onNegative: View.OnClickListener) {
            log += "dialog:$title|$message|$positive|$negative"; next = onPositive
        }
        override fun showLoading() { log += "loading" }
        override fun hideLoading() { log += "hide" }
        override fun onLoginSuccess() { log += "success" }
        override fun onStateChanged(state: LoginState) { log += state.name }
    }

    private val tokenError = com.didi.one.unifylogin.login.R.string.login_unify_onekey_get_token_error

    @Test
    fun thirdPartyLogin() {
        val view = FakeLoginView(LoginScene.SCENE_LOGIN)
        val presenter = ThirdPartyPresenter(view, ctx)
        presenter.loadThirdParty(); idle()
        assertEquals(LoginScene.SCENE_LOGIN, presenter.scene)
        assertEquals(listOf("loading", "Login failed", "message$tokenError"), view.log)
    }

    @Test
    fun tokenFailureRecovery() {
        OneKeyHelper.setSupported(true); LoginApi2.setOneKeyEnabled(true)
        try {
            val view = FakeLoginView(LoginScene.SCENE_LOGIN)
            val presenter = ThirdPartyPresenter(view, ctx)
            while (OneKeyHelper.getRetryCount() < 3) { presenter.loadThirdParty(); idle() }
            // The third failed one-key attempt offers another way to log in.
            assertEquals("dialog:Authorization failed|Log in another way?|Next|Cancel", view.log.last())
            view.next!!.onClick(null)
            assertEquals("STATE_INPUT_PHONE", view.log.last())
            val bind = FakeLoginView(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
            ThirdPartyPresenter(bind, ctx).loadThirdParty(); idle()
            assertEquals(listOf("message$tokenError", "hide", "STATE_BIND_THIRD_PHONE"), bind.log.takeLast(3))
        } finally {
            OneKeyHelper.setSupported(false); LoginApi2.setOneKeyEnabled(false)
        }
    }

    @Test
    fun loginLogOutput() {
        val lines = mutableListOf<String>()
        LogConfig.setPrinter(LogPrinter { lines += it })
        LoginLogger.getInstance().print("x")
        LogConfig.setPrinter(null)
        LoginLogger.getInstance().print("dropped")
        assertEquals(listOf("[ LoginSDK ] x"), lines)
    }

    @Test
    fun trackingEventForwarding() {
        val events = mutableListOf<String>()
        TrackerHolder.tracker = TrackerHolder.Tracker { events += it }
        (make("com.sdk.poibase.TrackReportTask", "a", "_", "b") as Runnable).run()
        TrackerHolder.tracker = null
        assertEquals(listOf("a_b"), events)
    }

    @Test
    fun poiCityConversionAndHighlighting() {
        assertEquals("北京", PoiCityConverter.removeCitySuffix(ctx, "北京市"))
        assertEquals("京市", PoiCityConverter.removeCitySuffix(ctx, "京市"))
        val info = RpcPoiBaseInfo().apply { city_name = "上海市"; city_id = 4; lat = 31.2; lng = 121.5 }
        val city = PoiCityConverter.toCity(info)
        assertEquals("上海", PoiCityConverter.toPoiBaseInfo(city, ctx).city_name)
        val spans = TextHighlighter.highlight(Color.RED, "abcab", "ab")
        assertEquals(2, spans.getSpans(0, 5, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun addressParamChecks() {
        assertEquals(2, AddressRequestHelper.checkAddressParam(null).code)
        val param = AddressParam().apply { isDisplayTrafficReport = true; productid = 1 }
        assertEquals(5, AddressRequestHelper.checkAddressParam(param).code)
        param.currentAddress = RpcPoi(); param.targetAddress = RpcPoi()
        assertEquals(1, AddressRequestHelper.checkAddressParam(param).code)
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            assertTrue(AddressRequestHelper.shouldShowTrafficReport(param))
            param.productid = 362
            assertFalse(AddressRequestHelper.shouldShowTrafficReport(param))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
