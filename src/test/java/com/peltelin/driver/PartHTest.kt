/*
 * Robolectric tests for speech playback and synthesis requests, usage-stats storage and upload,
 * payment signing and cancel flows, one-key and third-party login, and the POI, address and map
 * helpers, each asserting on what the code under test reports back. Fakes such as Calls,
 * FakeSignView and FakeLoginView, and the proxies built by rec, turn every callback into a list
 * entry, so the assertions check both what happened and in what order. withServer starts a local
 * HTTP server, puts its URL into the driver.server system property for the length of the block,
 * and records each request as its path followed by its body. Work done on other threads reaches
 * the main looper only when it is idled, so waitFor alternates idling with polling. Shared
 * settings that a test changes (one-key flags, the log printer, the tracker, signed state, the
 * default locale) are put back afterwards so later tests start from the same state.
 */
package com.peltelin.driver

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.media.*
import android.net.*
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.payment.sign.R as SignR
import com.didi.payment.sign.cancel.*
import com.didi.payment.sign.sdk.open.*
import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback
import com.didi.payment.sign.sdk.open.param.CancelSignParam
import com.didi.payment.sign.sdk.server.SignApiImpl
import com.didi.payment.sign.sdk.server.bean.SignResult
import com.didi.payment.sign.sdk.sign.SignWithUIFragment
import com.didi.payment.sign.stat.OmegaTracker
import com.didi.payment.sign.viewmodel.*
import com.didi.speechsynthesizer.config.*
import com.didi.speechsynthesizer.data.*
import com.didi.speechsynthesizer.hundredtenyenboht.*
import com.didi.speechsynthesizer.net.*
import com.didi.speechsynthesizer.publicutility.*
import com.didi.speechsynthesizer.stats.*
import com.didi.unifylogin.api.LoginConfig
import com.didi.unifylogin.base.action.ActionStore
import com.didi.unifylogin.base.config.LogConfig
import com.didi.unifylogin.base.hundredtenyenboht.ThirdPartyPresenter
import com.didi.unifylogin.base.log.*
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.base.view.page.LoginPageView
import com.didi.unifylogin.onekey.OneKeyHelper
import com.didi.unifylogin.utils.LoginState
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.rpc.*
import com.sdk.address.util.*
import com.sdk.poibase.*
import com.sdk.poibase.model.*
import com.sdk.poibase.model.recsug.RpcRecSug
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import java.lang.reflect.Proxy
import java.net.*
import java.time.Duration
import java.util.*
import java.util.concurrent.CopyOnWriteArrayList

/** Speech, signing, login, POI/address. */
@RunWith(RobolectricTestRunner::class)
class PartHTest {
    /**
     * A getter, so every use returns the application Robolectric set up for the test that is
     * running.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Runs every task queued on the main looper up to the current clock time without advancing the
     * clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for other threads, idling the main looper. */
    private fun waitFor(done: () -> Boolean) {
        // At most 500 rounds of about 10 ms each, so roughly five seconds before failing. Idling
        // comes first in each round so callbacks that worker threads posted to the main thread are
        // delivered before the condition is checked.
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** Creates a package-private class, as its (missing) creator would. */
    private fun make(name: String, vararg args: Any?): Any =
        Class.forName(name).declaredConstructors.single().apply { isAccessible = true }.newInstance(*args)

    /**
     * With null, the app sees no active network. Any other value installs a connected, available
     * NetworkInfo of that type (for example TYPE_WIFI) with subtype 0.
     */
    private fun network(type: Int?) = shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        type?.let { ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED) })

    /** A local server at driver.server: [answer] gets each request's path + body. */
    private fun <T> withServer(answer: (String) -> String, block: (List<String>, String) -> T): T {
        // Handler threads append to this list while the test thread reads it, so it must be a
        // thread-safe list.
        val bodies = CopyOnWriteArrayList<String>()
        // Port 0 lets the system choose a free port, which is read back into url below. A backlog
        // of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context matches every path, so one handler answers every endpoint the code
        // calls.
        server.createContext("/") { ex ->
            val body = (ex.requestURI.path + ex.requestBody.readBytes().toString(Charsets.UTF_8)).also { bodies += it }
            // answer sees the same path-plus-body string that was recorded, so it can branch on
            // either part, as segmentDispatch does with idx.
            val out = answer(body).toByteArray()
            // The status is always 200, so the code under test only sees server-side errors
            // through the JSON it gets back. The length header must match the bytes written, and
            // closing the body ends the exchange.
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        server.start()
        // The old value is saved so the finally block can restore it.
        val old = System.getProperty("driver.server")
        val url = "http://127.0.0.1:${server.address.port}"
        System.setProperty("driver.server", url)
        // A property that was unset before is left as the empty string rather than removed.
        // stop(0) does not wait for open exchanges to finish.
        try { return block(bodies, url) } finally { System.setProperty("driver.server", old ?: ""); server.stop(0) }
    }

    /**
     * Each callback is recorded as a short token. Progress is not recorded, because how often it
     * fires depends on timing.
     */
    private class Calls : PlayerCallback {
        val log = CopyOnWriteArrayList<String>()
        /**
         * The token includes the byte count, so a 3200-byte chunk logs "write3200" and tests can
         * count chunks by size.
         */
        override fun onWrite(p: BasePlayer, d: ByteArray, n: Int) { log += "write$n" }
        override fun onStart(p: BasePlayer) { log += "start" }
        override fun onPause(p: BasePlayer) { log += "pause" }
        override fun onStop(p: BasePlayer) { log += "stop" }
        override fun onComplete(p: BasePlayer) { log += "complete" }
        override fun onProgress(p: BasePlayer, n: Int) {}
        override fun onPrepare(p: BasePlayer) { log += "prepare" }
        override fun onError(p: BasePlayer, n: Int) { log += "error$n" }
    }

    /**
     * The chunks are zero-filled. setAllEnqueued marks the queue as complete; the second case in
     * pcmStreamingPlayback leaves that step out so it can add a chunk while paused.
     */
    private fun queueOf(vararg sizes: Int) = AudioQueue().apply { sizes.forEach { add(AudioChunk(ByteArray(it), 0)) }; setAllEnqueued() }

    @Test
    fun pcmStreamingPlayback() {
        val calls = Calls()
        // Two chunks of 3200 bytes each, so two write callbacks are expected.
        val player = PcmDataPlayer(queueOf(3200, 3200), SpeechConfig(), calls)
        player.start()
        waitFor { calls.log.count { it == "write3200" } == 2 }
        // Robolectric's track never reaches the end marker.
        (make("com.didi.speechsynthesizer.hundredtenyenboht.PlaybackPositionListener", player) as AudioTrack.OnPlaybackPositionUpdateListener).onMarkerReached(null)
        // No prepare, pause or stop appears; "complete" arrives only after the marker listener has
        // fired.
        assertEquals(listOf("start", "write3200", "write3200", "complete"), calls.log)

        // Paused and started again mid-stream, the byte count goes on with the track's head.
        val queue = AudioQueue().apply { add(AudioChunk(ByteArray(3200), 0)) }
        val writes = Calls()
        val resumed = PcmDataPlayer(queue, SpeechConfig(), writes)
        // Only one chunk is queued before the pause, so exactly one write happens before it.
        resumed.start()
        waitFor { "write3200" in writes.log }
        resumed.pause()
        // The chunk is added while paused; the restarted player must pick it up.
        queue.add(AudioChunk(ByteArray(3200), 0))
        resumed.start()
        waitFor { writes.log.count { it == "write3200" } == 2 }
        // 3200 bytes before the pause plus 3200 after it gives 6400, which shows the count is not
        // reset when playback is paused and started again.
        assertEquals(6400, PcmDataPlayer::class.java.getDeclaredField("playedBytes").apply { isAccessible = true }.getInt(resumed))
        resumed.stop()
    }

    @Test
    fun mediaPlayerPlayback() {
        // Every source reports a 10 ms duration and no preparation delay, so playback completes
        // once the main-looper clock has moved 10 ms past the start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10, 0) }
        val calls = Calls()
        val player = MediaPlayerWrapper(ctx, queueOf(3200), PlayerConfig(), calls)
        player.start()
        // Both conditions are needed: the prepare callback, and the temporary audio file written
        // into cacheDir.
        waitFor { "prepare" in calls.log && ctx.cacheDir.listFiles()!!.any { it.isFile } }
        val file = ctx.cacheDir.listFiles()!!.single { it.isFile } // the start also makes a folder there
        assertTrue(file.name.startsWith("example_speech"))
        assertEquals("RIFF", String(file.readBytes(), 0, 4)) // PCM gets a WAVE header
        // Each round advances the main-looper clock by 20 ms, more than the 10 ms duration, so the
        // shadow player reaches its end.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); "complete" in calls.log }
        // The temporary file is deleted once playback completes.
        assertFalse(file.exists())
    }

    @Test
    fun audioTrackWrapper() {
        val track = AudioTrackManager(AudioManager.STREAM_MUSIC)
        track.play()
        // After play, a write returns the number of bytes accepted; here all 3200 are accepted.
        assertEquals(3200, track.write(ByteArray(3200)))
    }

    /**
     * Every session sends the fixed parameter spd=5. Results are copied into a thread-safe list
     * because the requester adds them from its own threads.
     */
    private class Session(text: String) : SynthesizeSession(text, mapOf("spd" to "5")) {
        val results = CopyOnWriteArrayList<SynthesizeResult>()
        /**
         * super runs first so the session keeps its own state, as it would without this subclass.
         */
        override fun addResult(r: SynthesizeResult) { super.addResult(r); results += r }
    }

    private class Errors : MultiHttpRequester.Listener {
        val codes = CopyOnWriteArrayList<Int>()
        override fun onError(s: SynthesizeSession, code: Int, t: String) { codes += code }
    }

    /**
     * The server reads idx from each request. It echoes idx 1 and answers idx 2 with -2, and a
     * negative index marks the final segment. Every reply carries sn "s1".
     */
    @Test
    fun segmentDispatch() = withServer({ body ->
        // Two segments: the last has a negative index.
        val idx = Regex("idx=(\\d+)").find(body)!!.groupValues[1].toInt()
        """{"sn":"s1","err_no":0,"idx":${if (idx == 2) -2 else idx}}"""
    }) { bodies, url ->
        val session = Session("hello")
        MultiHttpRequester(ctx, url, session, Errors()).start()
        waitFor { session.results.size == 2 }
        // The indices are kept exactly as the server returned them, including the negative final
        // one.
        assertEquals(listOf(1, -2), session.results.map { it.index })
        // "hello" is 5 characters long, so the final segment's progress of 5 equals the full text
        // length.
        assertEquals(5, session.results[1].progress) // the last segment ends the text
        // The second request echoes the sn from the first reply.
        assertTrue(bodies[1].contains("sn=s1"))
    }

    @Test
    fun segmentErrors() {
        // Every reply carries err_no 5; the code reported is 5005, so the offset is 5000.
        withServer({ """{"sn":"s1","err_no":5,"idx":1}""" }) { _, url ->
            val errors = Errors()
            MultiHttpRequester(ctx, url, Session("hi"), errors).start()
            waitFor { errors.codes.isNotEmpty() }
            assertEquals(listOf(5005), errors.codes) // server errors are offset by SERVER_ERROR_START
        }
        // With no active network and a URL that nothing answers on, the requester reports error
        // 3004.
        network(null)
        val errors = Errors()
        MultiHttpRequester(ctx, "http://127.0.0.1:9", Session("hi"), errors).start()
        waitFor { errors.codes.isNotEmpty() }
        assertEquals(listOf(3004), errors.codes)
    }

    /**
     * Clearing the instance first gives each test a database bound to the current application,
     * opened before use.
     */
    private fun statsDb(): StatsDatabase {
        StatsDatabase.clearInstance()
        return StatsDatabase.getInstance(ctx).apply { open() }
    }

    /**
     * Formats days the same way countByDay and queryTextByErrorAndDay receive them in these tests.
     */
    private fun day(t: Long) = TimeUtils.sdfDate.format(Date(t))

    // Wi-Fi, last upload an hour ago
    private fun dueStats(): StatsDatabase {
        network(ConnectivityManager.TYPE_WIFI)
        // An hour is 3,600,000 ms, which is more than the 30-minute gap between uploads, so an
        // upload is due.
        SharePreferencesUtils.setLastUploadStatTime(ctx, now - 3_600_000)
        return statsDb()
    }

    /**
     * Captured when JUnit creates the test instance, which is a new one for each test, before
     * dueStats can read it.
     */
    private val now = System.currentTimeMillis()

    @Test
    fun ttsUsageInSqlite() {
        val db = statsDb()
        val today = day(now)
        db.insertRecord(now, 1, "a"); db.insertRecord(now, 1, "b")
        assertEquals(2, db.countByDay(today))
        // The query returns a cursor that use closes. Both rows match error "1" on that day.
        db.queryTextByErrorAndDay("1", today).use { assertEquals(2, it.count) }
        // Rows stamped exactly at now are also removed, since the count drops to 0.
        db.deleteBefore(now)
        assertEquals(0, db.countByDay(today))
        db.close()
    }

    @Test
    fun ttsStatsUpload() = withServer({ """{"err_no":"0"}""" }) { bodies, _ ->
        val db = dueStats()
        // One record with error 2 and one with error 0, a second earlier, on the same day.
        db.insertRecord(now - 1000, 2, "x"); db.insertRecord(now - 1000, 0, "y")
        StatsUploader.upload(ctx)
        // The recorded string is the path followed by a form body; the record field is URL-encoded
        // JSON.
        val record = URLDecoder.decode(bodies.single().substringAfter("record="), "utf-8")
        // pv "2" counts both records; errorCode "2" comes from the failing one.
        assertTrue(record, record.contains("\"pv\":\"2\"") && record.contains("\"errorCode\":\"2\""))
        // The record also names the default speaker and language.
        assertTrue(record, record.contains("\"voiceName\":[{\"speaker\":\"xiaoju\"") && record.contains("\"language\":[{\"speech\":\"zh\""))
        assertEquals(0, db.countByDay(day(now - 1000))) // accepted: rows deleted
        db.close()
    }

    @Test
    fun statsKeptUnlessAcceptedAndThrottled() = withServer({ """{"err_no":"1"}""" }) { bodies, _ ->
        val db = dueStats()
        db.insertRecord(now - 1000, 1, "x")
        StatsUploader.upload(ctx)
        StatsUploader.upload(ctx) // within 30 minutes: not sent
        // The second call made no request because of the 30-minute throttle.
        assertEquals(1, bodies.size)
        // The server answered err_no "1", so the rows were kept.
        assertEquals(1, db.countByDay(day(now - 1000)))
        db.close()
    }

    @Test
    fun statsWindowOfAYearOrMoreStartsAgain() = withServer({ """{"err_no":"0"}""" }) { bodies, _ ->
        val db = dueStats()
        // 400 days back is more than a year, outside the upload window.
        SharePreferencesUtils.setLastUploadStatTime(ctx, now - 400L * 24 * 3600 * 1000)
        db.insertRecord(now - 1000, 1, "x")
        StatsUploader.upload(ctx)
        // No request is sent for such a window.
        assertTrue(bodies.isEmpty())
        // The stored upload time is moved to the present, so the next window starts now.
        assertTrue(SharePreferencesUtils.getLastUploadStatTime(ctx) >= now)
        db.close()
    }

    /**
     * Records loading, hiding, opened URLs and unsign results in order. Context and activity are
     * the same Activity.
     */
    private class FakeSignView(private val activity: Activity) : SignView {
        val log = mutableListOf<String>()
        override fun showLoading() { log += "loading" }
        override fun hideLoading() { log += "hide" }
        override fun getContext(): Context = activity
        override fun getActivity(): Activity = activity
        override fun openUrl(url: String) { log += url }
        override fun onUnsigned(id: Int) { log += "unsigned$id" }
    }

    @Test
    fun cancelSignReply() {
        val view = FakeSignView(Robolectric.setupActivity(Activity::class.java))
        val presenter = SignPresenter(view)
        // Marks channel 194 as signed, so the first cancel succeeds.
        SignApiFactory.setSigned(194, true)
        // The reply is posted to the main looper, so idling is needed before checking the log.
        presenter.cancelSign(194); idle()
        assertEquals(listOf("loading", "hide", "unsigned194"), view.log)
        presenter.cancelSign(194); idle() // no longer signed
        // The second cancel fails with this toast and adds no new unsigned entry.
        assertEquals("not signed", ShadowToast.getTextOfLatestToast())
        assertEquals(1, view.log.count { it.startsWith("unsigned") })
    }

    @Test
    fun cancelSignSurveyAndDialog() {
        val view = FakeSignView(Robolectric.setupActivity(Activity::class.java))
        val presenter = SignPresenter(view)
        // Built by reflection with the presenter, a cancel parameter for channel 133, and the
        // channel id 133.
        val reply = make("com.didi.payment.sign.cancel.CancelSignCallback", presenter, CancelSignParam(133), 133) as SignResultCallback
        // Result 0 with a survey URL opens that URL.
        reply.onResult(0, "ok", """{"unsignSrveyUrl":"https://s"}""")
        // The opened URL gets channelId and cityId appended after "#/?".
        assertTrue(view.log.last().startsWith("https://s#/?channelId=133&cityId="))
        // Result -2 shows an alert whose message is the reply's message, "m".
        reply.onResult(-2, "m", null)
        val dialog = dialog()
        assertEquals("m", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() // OK sends the cancel again
        // Pressing OK restarts the cancel, and its "loading" entry is second from the end.
        assertEquals("loading", view.log[view.log.size - 2])
    }

    @Test
    fun signFlowWithUi() {
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        val fragment = SignWithUIFragment()
        // commitNow attaches the fragment at once, so startSign runs on an attached fragment.
        activity.supportFragmentManager.beginTransaction().add(fragment, "sign").commitNow()
        fragment.startSign(134, "tok", "o1", "t1")
        // The first dialog is the loading message taken from the sign module's string resources.
        assertEquals(ctx.getString(SignR.string.wallet_toast_sign_result_loading), shadowOf(dialog()).message)
        idle() // not signed: a retry dialog
        assertEquals("not signed", shadowOf(dialog()).message)
        // The channel is signed before the retry, so the next check reports "signed".
        SignApiFactory.setSigned(134, true)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        val done = dialog()
        assertEquals("signed", shadowOf(done).message)
        // Confirming the success dialog finishes the host activity.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(activity.isFinishing)
        // The signed state in SignApiFactory is shared, so it is reset for other tests.
        SignApiFactory.setSigned(134, false)
    }

    /**
     * next keeps the positive-button listener of the last dialog shown, so a test can press it.
     */
    private class FakeLoginView(private val scene: LoginScene) : LoginPageView {
        val log = mutableListOf<String>()
        var next: View.OnClickListener? = null
        override fun getScene() = scene
        override fun showError(c: Int) { log += "error$c" }
        override fun showToast(t: String) { log += t }
        override fun showErrorMessage(r: Int) { log += "message$r" }
        override fun showDialog(t: String, m: String, p: String, n: String, onP: View.OnClickListener, onN: View.OnClickListener) {
            log += "dialog:$t|$m|$p|$n"; next = onP
        }
        override fun showLoading() { log += "loading" }
        override fun hideLoading() { log += "hide" }
        override fun onLoginSuccess() { log += "success" }
        override fun onStateChanged(s: LoginState) { log += s.name }
    }

    /**
     * The most recent AlertDialog shown in this test, whichever code showed it.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    private val tokenError = com.didi.one.unifylogin.login.R.string.login_unify_onekey_get_token_error

    @Test
    fun thirdPartyLogin() {
        val view = FakeLoginView(LoginScene.SCENE_LOGIN)
        val presenter = ThirdPartyPresenter(view, ctx)
        presenter.loadThirdParty(); idle()
        assertEquals(LoginScene.SCENE_LOGIN, presenter.scene)
        // Without one-key login the presenter shows loading, then a failure toast, then the token
        // error message, and never hides loading.
        assertEquals(listOf("loading", "Login failed", "message$tokenError"), view.log)
    }

    @Test
    fun tokenFailureRecovery() {
        // Both flags must be on for the one-key path; they are reset in the finally block.
        OneKeyHelper.setSupported(true); LoginConfig.setOneKeyEnabled(true)
        try {
            val view = FakeLoginView(LoginScene.SCENE_LOGIN)
            val presenter = ThirdPartyPresenter(view, ctx)
            // Each load fails and raises the retry count by one, so this runs three times.
            while (OneKeyHelper.getRetryCount() < 3) { presenter.loadThirdParty(); idle() }
            // The third failure offers another way to log in.
            assertEquals("dialog:Authorization failed|Log in another way?|Next|Cancel", view.log.last())
            // Pressing Next moves the page to phone-number input.
            view.next!!.onClick(null)
            assertEquals("STATE_INPUT_PHONE", view.log.last())
            val bind = FakeLoginView(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
            ThirdPartyPresenter(bind, ctx).loadThirdParty(); idle()
            // In the third-party bind scene, a failure hides loading and moves to the bind-phone
            // state.
            assertEquals(listOf("message$tokenError", "hide", "STATE_BIND_THIRD_PHONE"), bind.log.takeLast(3))
        } finally {
            OneKeyHelper.setSupported(false); LoginConfig.setOneKeyEnabled(false)
        }
    }

    @Test
    fun loginLogOutput() {
        val lines = mutableListOf<String>()
        // Every printed line goes to the list.
        LogConfig.setPrinter(LogPrinter { lines += it })
        LoginLogger.getInstance().print("x")
        // With a null printer, print drops the line, so "dropped" never appears.
        LogConfig.setPrinter(null)
        LoginLogger.getInstance().print("dropped")
        // The printer receives the message with the login log prefix added.
        assertEquals(listOf("[ LoginSDK ] x"), lines)
    }

    @Test
    fun trackingEventForwarding() {
        val events = mutableListOf<String>()
        // The tracker receives each event as one string.
        TrackerHolder.tracker = TrackerHolder.Tracker { events += it }
        (make("com.sdk.poibase.TrackReportTask", "a", "_", "b") as Runnable).run()
        TrackerHolder.tracker = null
        // The three parts "a", "_" and "b" arrive joined as "a_b".
        assertEquals(listOf("a_b"), events)
    }

    @Test
    fun poiCityConversionAndHighlighting() {
        // The trailing 市 is removed from a three-character name.
        assertEquals("北京", PoiCityConverter.removeCitySuffix(ctx, "北京市"))
        // A two-character name keeps it.
        assertEquals("京市", PoiCityConverter.removeCitySuffix(ctx, "京市"))
        val info = RpcPoiBaseInfo().apply { city_name = "上海市"; city_id = 4; lat = 31.2; lng = 121.5 }
        val city = PoiCityConverter.toCity(info)
        // Converting to a city and back strips the suffix, so "上海市" becomes "上海".
        assertEquals("上海", PoiCityConverter.toPoiBaseInfo(city, ctx).city_name)
        val spans = TextHighlighter.highlight(Color.RED, "abcab", "ab")
        // "ab" occurs at offsets 0 and 3 of "abcab", so two spans are expected.
        assertEquals(2, spans.getSpans(0, 5, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun addressParamChecks() {
        // A null parameter gives code 2.
        assertEquals(2, AddressRequestHelper.checkAddressParam(null).code)
        val param = AddressParam().apply { isDisplayTrafficReport = true; productid = 1 }
        // With the traffic report on but no addresses, the code is 5.
        assertEquals(5, AddressRequestHelper.checkAddressParam(param).code)
        param.currentAddress = RpcPoi(); param.targetAddress = RpcPoi()
        // With both addresses set, the code is 1.
        assertEquals(1, AddressRequestHelper.checkAddressParam(param).code)
        val locale = Locale.getDefault()
        try {
            // The default locale affects whether the traffic report is shown, so it is set here
            // and restored in the finally block.
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            assertTrue(AddressRequestHelper.shouldShowTrafficReport(param))
            param.productid = 362
            // Product 362 hides the report even in this locale.
            assertFalse(AddressRequestHelper.shouldShowTrafficReport(param))
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * A call with no arguments gets a null argument array and logs null; every method of T is
     * handled the same way.
     */
    @Suppress("UNCHECKED_CAST") // logs each call's first argument
    private inline fun <reified T> rec(log: MutableList<Any?>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, a -> log += a?.get(0) } as T

    @Test
    fun signingServerApi() = withServer({ "{}" }) { b, _ ->
        val got = mutableListOf<Any?>()
        // The empty strings and the recording proxy fill the remaining parameters; waitFor checks
        // that the proxy was called.
        SignApiImpl(ctx).sign(194, 1, "", "", rec(got))
        waitFor { got.isNotEmpty() }
        // The JSON body follows the path directly, because withServer joins them without a
        // separator.
        assertEquals("/web_wallet/passenger/withholdSign{\"bind_type\":1,\"channel_id\":194,\"sign_scene\":1}", b[0])
    }

    @Test
    fun signMarketingInfo() {
        val got = mutableListOf<Int>()
        val r = RequestSignMarketingInfoCallback(SignMarketingViewModel()) { got += it.errNo }
        // Four replies: errNo 0, errNo 1, null, and malformed JSON.
        listOf("{errNo:0}", "{errNo:1}", null, "{").forEach { r.onSuccess(it) }
        // Only the errNo 0 reply reaches the lambda; the others are dropped.
        assertEquals(listOf(0), got)
    }

    /**
     * Messages logged under the tracking tag, which OmegaTracker and MapTimingTracker write to.
     */
    private fun omega() = ShadowLog.getLogsForTag("Omega").map { it.msg }

    @Test
    fun paymentEventTracking() {
        OmegaTracker.track(ctx, "popup")
        OmegaTracker.trackError(183, "x") // none for 183
        OmegaTracker.trackError(134, "x")
        // Exactly two lines: the popup event and the error for channel 134.
        val (a, b) = omega().also { assertEquals(2, it.size) }
        // The popup event carries an empty city_id and a passenger_id key.
        assertTrue(a + b, "popup {" in a && "city_id=," in a && "passenger_id=" in a && "alipay_bind_error {" in b && "errMsg=x" in b)
    }

    @Test
    fun loginActionReply() = withServer({ "{errno:0,actions:[a]}" }) { b, _ ->
        val view = FakeLoginView(LoginScene.SCENE_LOGIN)
        // The token is read when the request is built, so clearing it right after the call still
        // leaves token=t in the body.
        OneKeyHelper.setToken("t")
        ThirdPartyPresenter(view, ctx).loadThirdParty()
        OneKeyHelper.setToken(null)
        waitFor { "success" in view.log }
        // The actions array from the reply is stored.
        assertEquals(listOf("a"), ActionStore.getActions())
        assertTrue(b[0], b[0].startsWith("/passport/login/auth") && "token=t" in b[0])
    }

    @Test
    fun mapPoiClient() {
        // A null context fails with this message.
        assertEquals("context is null", runCatching { MapServiceFactory.create(null) }.exceptionOrNull()?.message)
        assertNotNull(MapServiceFactory.create(ctx))
    }

    @Test
    fun poiResultCallbacks() {
        val got = mutableListOf<Any?>()
        // Built by reflection with null and a proxy that records each ResultCallback call's first
        // argument.
        val r = make("com.sdk.poibase.RecSugStatsCallback", null, rec<ResultCallback<*>>(got)) as RpcService.Callback<Any>
        val sug = RpcRecSug().apply { countryId = 86 }
        r.onSuccess(sug); r.onFailure(null)
        // The proxy saw the result, then null from the failure. The cache keeps countryId 86 from
        // the successful result.
        assertEquals(listOf(sug, null, 86), got + RecSugCache.get().countryId)
    }

    @Test
    fun mapStartupTiming() {
        // The state is reset first, and the second annotation update must not log again.
        with(MapTimingTracker.getInstance()) { reset(); markMapCreate(); repeat(2) { setAnnotationUpdate(1.0, 2.0, 3) } }
        val m = omega().single()
        // The pin request time was never marked, so it is -1; the create time was marked, so it is
        // not -1.
        assertTrue(m, "map_element_show_time {" in m && "pin_request_time=-1" in m && "map_create_time=-1" !in m)
    }

    @Test
    fun forwardingProxy() {
        var n = 0
        (Proxy.newProxyInstance(null, arrayOf(Runnable::class.java), ProxyInvocationHandler(Runnable { n++ })) as Runnable).run()
        // The handler forwards the call to the wrapped Runnable exactly once.
        assertEquals(1, n)
    }

    @Test
    @Config(qualifiers = "w800dp-h1200dp")
    fun geoAndDeviceHelpers() {
        // One degree of longitude at the equator is 6,378,137 m × π / 180, about 111,319.5 m,
        // checked to within 1 m.
        assertEquals(111319.5, AddressMapUtils.calculateDistance(LatLng(0.0, 0.0), LatLng(0.0, 1.0)), 1.0)
        assertEquals("wgs84", AddressMapUtils.getCoordType(MapVendor.GOOGLE))
        // Turns the toggle on so the city-list check returns true.
        Apollo.setToggle("map_new_city_list_page", true, null)
        // The 800dp width from the qualifiers makes isLargeScreen return true.
        assertTrue(AddressMapUtils.isNewCityListPageEnabled() && AddressMapUtils.isLargeScreen(ctx))
    }
}
