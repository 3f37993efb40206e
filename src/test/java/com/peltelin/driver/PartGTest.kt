/*
 * Robolectric JVM tests exercise the card SDK end to end: card lists, previews, a card fragment,
 * render engines, script storage, Hummer registration, map adapters, the voice assistant and
 * upgrade and stat reporting. Each network test registers a TestHost as the engine's HTTP handler,
 * so every request is answered from an in-memory map keyed by url path and recorded for later
 * checks. setUp reinitialises the SDK environment before each test, because handlers and engines
 * live in the static CACasperSDKEngine registry that all tests share. Loads run off the main
 * thread, so tests alternate advancing the main looper with polling a condition. Most assertions
 * read ShadowLog output by tag rather than inspecting SDK internals.
 */
package com.peltelin.driver

import android.app.Activity
import android.content.*
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.casper.core.base.util.CAUtil
import com.didi.casper.core.business.*
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.fragment.CACasperFragment
import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.core.loader.cache.CasperCache
import com.didi.casper.core.network.*
import com.didi.casper.core.network.hundredtenkdqhapn.*
import com.didi.casper.core.render.*
import com.didi.casper.core.util.*
import com.didi.casper.hummermodule.CAHummerRenderEngine
import com.didi.casper.hummermodule.registerCasperNamespace
import com.didi.common.config.MapVendorHelper
import com.didi.common.map.Map.CameraListener
import com.didi.common.map.MapVendor
import com.didi.common.map.hundredtenkdqhapn.*
import com.didi.common.map.model.RouteOverlayHolder
import com.didi.common.map.model.RoutePoint
import com.didi.hawaii.mapsdkv2.adapter.MapHost
import com.didi.hawaii.mapsdkv2.core.GLMarker
import com.didi.hummer.context.HummerContext
import com.didi.hummer.hundredtenyenboht.HummerxComponents
import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.install.upgrade.DefaultMandatoryUpgradeProcessor
import com.didi.mait.sdk.stat.*
import com.didi.map.outer.map.MapEventSource
import com.didi.map.outer.model.*
import com.didi.map.sdk.assistant.*
import com.didi.map.sdk.assistant.command.AssistantCommands
import com.didi.map.sdk.assistant.voice.*
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.home.main.MainActivity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.*
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.*

/** The app's HTTP handler, answering by url path from the test's own bodies. */
class TestHost(private val bodies: Map<String, String>) : CACasperHttpHandlerProtocol {
    // Every request is appended in call order, including bundle downloads. Appends take the list's
    // lock so that downloads running on different threads cannot corrupt it.
    val asked = mutableListOf<CARequest>()
    override suspend fun download(req: CARequest): Result<CAResponse> {
        synchronized(asked) { asked += req }
        val body = bodies[Uri.parse(req.url ?: "").path] ?: return Result.failure(IOException("404 ${req.url}"))
        return Result.success(CAResponse().apply { data = body.toByteArray() })
    }
    override suspend fun downloadLegacy(req: CARequest) = download(req)
}

/** Part G: Casper cards, Hummer, map adapters, voice assistant and Mait reporting. */
@RunWith(RobolectricTestRunner::class)
class PartGTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's virtual clock, running any posted tasks that fall due, without
     * sleeping in real time.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Returns only the message text of entries logged under the tag, in the order they were
     * logged.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** Waits for the bundle loads on IO, idling the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        // Makes at most 300 attempts, each advancing the looper by one virtual second and then
        // sleeping 10 ms of real time so that work on other threads can finish. That gives about 3
        // s of real waiting before the AssertionError.
        repeat(300) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** A card for the engine that the launch registers; its bundle is /b.js. */
    private fun card(id: String) = """"$id":{"id":"$id","engine":"hummer","url":"http://cdn.test/b.js"}"""
    private val bundle = "/b.js" to "var b=1"

    /**
     * Registering the handler makes this instance the one the engine uses for every later
     * download, replacing any handler registered by an earlier test.
     */
    private fun host(vararg bodies: Pair<String, String>) = TestHost(mapOf(*bodies)).also {
        CACasperSDKEngine.registerHandler(it, CACasperHttpHandlerProtocol::class.java)
    }

    @Before
    fun setUp() {
        // The map passed here becomes a parameter on every request. reloadCards checks that city=1
        // appears on the cards request's query.
        CACasperSDKEngine.initSDKEnvironmentWithConfig(CACasperConfig(app, "http://casper.test", mapOf("city" to 1)))
    }

    /**
     * Builds a fresh activity whose content is a vertical LinearLayout, so each card view the feed
     * adds becomes a direct child of root.
     */
    private fun feed(vararg ids: String): Triple<CACasperFeedContainer, LinearLayout, MutableList<Pair<String?, Any?>>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(root)
        val events = mutableListOf<Pair<String?, Any?>>()
        // Only displayStatusDidChange events are kept, each recorded as the card id paired with
        // its onDisplay parameter. Any other event passes through unrecorded.
        val feed = CACasperFeedContainer(root, ids.toList(), { card, event, params ->
            if (event == "displayStatusDidChange") events += card.id to params["onDisplay"]
        })
        return Triple(feed, root, events)
    }

    @Test
    fun cardDisplayState() {
        // Both cards point at the same bundle, so each renders an empty root view.
        host("/casper/cards" to """{"cards":{${card("a")},${card("hidden")}}}""", bundle)
        val (feed, _, events) = feed("a", "hidden")
        val visible = mutableListOf<String?>()
        feed.visibilityListener = CACasperFeedContainer.VisibilityListener { visible += it?.id }
        feed.reloadCards()
        // Waits for exactly two events: one initial display report per card.
        idleUntil { events.size == 2 }
        // No script fills the root views: both cards are empty, so neither is on display.
        assertEquals(listOf("a" to false, "hidden" to false), events)
        // Giving card "a" a minimum height of 100 makes its view non-empty. The next resume
        // therefore reports "a" as on display and fires the visibility listener for it alone,
        // while "hidden" stays empty and reports nothing new.
        feed.findCardView("a")!!.view!!.minimumHeight = 100
        feed.onResume()
        idle()
        assertEquals(listOf("a" to true), events.drop(2))
        assertEquals(listOf("a"), visible)
        // Pausing the feed takes "a" off display, so one false event follows the true one.
        feed.onPause()
        idle()
        assertEquals(listOf("a" to true, "a" to false), events.drop(2))
    }

    @Test
    fun reloadCards() {
        val host = host("/casper/cards" to """{"cards":{${card("r")}}}""", bundle)
        val (feed, root, _) = feed("r")
        ReloadCardsBlock(feed).execute()
        idleUntil { root.childCount == 1 }
        val first = root.getChildAt(0)
        ReloadCardsBlock(feed).execute()
        // The second reload must swap in a new view object, not reuse the first, while root keeps
        // a single child.
        idleUntil { root.getChildAt(0) !== first }
        // Bundle downloads are recorded too, so only cards-list requests are counted here. Each
        // must carry the card ids and the configured city parameter.
        val asked = host.asked.map { Uri.parse(it.url) }.filter { it.path == "/casper/cards" }
        assertEquals(2, asked.size)
        assertEquals("r", asked[0].getQueryParameter("ids"))
        assertEquals("1", asked[0].getQueryParameter("city"))
        assertEquals(1, root.childCount)
        assertNotSame(first, root.getChildAt(0))
    }

    @Test
    fun previewDownload() {
        val host = host(
            "/casper/preview" to """{"cards":[{"id":"p1","url":"http://cdn.test/x.js"},""" +
                """{"id":"p2","url":"http://cdn.test/x.js"},{"id":"p3","url":"http://cdn.test/y.js"}]}""",
            "/x.js" to "var x=1",
        )
        // Card p3's script is placed in the cache directory beforehand. Its url, y.js, is not
        // served by the host, so the test passes only if no download of it is attempted.
        File(app.filesDir, "casper/p3").mkdirs()
        File(app.filesDir, "casper/p3/p3.js").writeText("var y")
        runBlocking {
            // The cache must be loaded before the preview request so that p3's existing file is
            // known when the request decides what to fetch.
            CasperCache.loadCache()
            CasperBusiness.requestPreview { CACasperPreviewRequestModel() }
        }
        // Three preview cards lead to a single cdn request. p1 and p2 share x.js, and p3 is
        // already cached. The download is tagged as a preload, and its body lands in p1's folder
        // under the card id.
        val downloads = host.asked.filter { it.url!!.startsWith("http://cdn.test") }
        assertEquals(1, downloads.size)
        assertEquals("preload", downloads[0].params["download_source"])
        assertEquals("var x=1", File(app.filesDir, "casper/p1/p1.js").readText())
    }

    /**
     * Adds the fragment with commitNow and then idles, so its views exist and its first posted
     * work has run by the time this returns.
     */
    private fun cardScreen(fragment: CACasperFragment) =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idle()
        }

    @Test
    fun cardScreen_rendersCard() {
        host(bundle)
        val f = CACasperFragment.newInstance(null, card("page").substringAfter(':'))
        val screen = cardScreen(f)
        // The progress bar occupies the container until rendering finishes, so the test waits for
        // it to be replaced.
        idleUntil { f.cardContainer!!.getChildAt(0) !== f.progressBar }
        val view = f.cardContainer!!.getChildAt(0)
        assertTrue(view is FrameLayout && view !is CARenderErrorView)
        // The bundle body "var b=1" is 7 characters, and it is evaluated under the card id as
        // page.js.
        assertTrue("evaluate page.js (7 chars)" in logs("Hummer"))
        // Pausing the activity must forward a pause to the Hummer context as the latest logged
        // message.
        screen.pause().stop()
        assertEquals("pause", logs("Hummer").last())
        // none.js is not served, so the download fails and the container must end up holding the
        // error view instead.
        val noBundle = CACasperFragment.newInstance(null, """{"id":"nobundle","engine":"hummer","url":"http://cdn.test/none.js"}""")
        cardScreen(noBundle)
        idleUntil { noBundle.cardContainer!!.getChildAt(0) !== noBundle.progressBar }
        assertTrue(noBundle.cardContainer!!.getChildAt(0) is CARenderErrorView)
    }

    @Test
    fun cardScreen_unknownCardShowsError() {
        host("/casper/cards" to """{"cards":{}}""")
        // The host returns an empty cards object, so card "nope" is not found. The error view is
        // already in place after cardScreen's single idle, with no extra waiting.
        val f = CACasperFragment.newInstance("nope")
        cardScreen(f)
        assertTrue(f.cardContainer!!.getChildAt(0) is CARenderErrorView)
    }

    @Test
    fun pageBridge() {
        val f = CACasperFragment.newInstance(null)
        val activity = cardScreen(f).get()
        // Bridge calls go through the fragment's delegate: a method name, an optional parameter
        // map and an optional callback.
        val bridge = f.delegate
        bridge.callBridge("setNavigationBarHidden", mapOf("hidden" to true), null)
        assertEquals(View.GONE, f.navigationView!!.visibility)
        var info: Map<String, Any?>? = null
        bridge.callBridge("getLayoutInfo", null) { info = it }
        val bar = info!!["navigationBar"] as Map<*, *>
        // The reported navigation bar height is the device navigation bar height converted from px
        // to dp, plus 44.
        assertEquals(CAUtil.pxToDp(CAUtil.getNavigationBarHeight(activity)) + 44, bar["height"])
    }

    @Test
    fun engineRegistry() {
        val a = CACasperSDKEngine.getRenderEngineInstance("hummer")
        assertTrue(a is CAHummerRenderEngine)
        // Each lookup by engine name returns a new instance, and an unregistered name returns
        // null.
        assertNotSame(a, CACasperSDKEngine.getRenderEngineInstance("hummer"))
        assertNull(CACasperSDKEngine.getRenderEngineInstance("none"))
        CACasperSDKEngine.registerHandler("first", Runnable::class.java)
        CACasperSDKEngine.registerHandler("second", Runnable::class.java)
        // A second handler registered for the same protocol class replaces the first.
        assertEquals("second", CACasperSDKEngine.handlerForProtocol(Runnable::class.java))
    }

    @Test
    fun renderOneCard() {
        host(bundle)
        val manager = CARenderEngineManager(MainScope())
        val card = CACasperCardModel("c7", url = "http://cdn.test/b.js")
        // A card whose bundle downloads renders to a FrameLayout. A card built without a url
        // renders to null.
        assertTrue(runBlocking { manager.render(CAHummerRenderEngine(), card, app, null) } is FrameLayout)
        assertNull(runBlocking { manager.render(CAHummerRenderEngine(), CACasperCardModel("broken"), app, null) })
        // Every render logs one result event. A success carries type=1 and a duration, and a
        // failure carries type=0 and the card id.
        val events = logs("Casper").filter { it.startsWith("tech_casper_monitor_instance_render_result") }
        assertEquals(2, events.size)
        assertTrue(events[0].contains("type=1") && events[0].contains("duration="))
        assertTrue(events[1].contains("type=0") && events[1].contains("card_id=broken"))
    }

    @Test
    fun downloadScript() {
        // Port 0 lets the system choose a free port, which is read back to build the url.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.js") { ex ->
            val body = "var a=1".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/a.js"
        try {
            assertEquals("var a=1", String(casperDownloadJS(url).getOrThrow().data!!))
        } finally {
            server.stop(0)
        }
        // Once the server has stopped, the same download must return a failed Result rather than
        // throw.
        assertTrue(casperDownloadJS(url).isFailure)
    }

    @Test
    fun storeScript() {
        val dir = File(app.filesDir, "script/card")
        val zip = ByteArrayOutputStream().also {
            // The archive holds a single entry, a.js, containing "var a".
            ZipOutputStream(it).use { z -> z.putNextEntry(ZipEntry("a.js")); z.write("var a".toByteArray()); z.closeEntry() }
        }.toByteArray()
        // Zip input is unpacked into the directory, and the unpacked entry's file is returned.
        val unzipped = runBlocking { zip.convertToJSFile(dir.path) }!!
        assertEquals("a.js", unzipped.name)
        assertEquals("var a", unzipped.readText())
        // Plain script bytes are written to a file named after the target directory's last path
        // part, here card.js.
        val plain = runBlocking { "var x=1".toByteArray().convertToJSFile(dir.path) }!!
        assertEquals(File(dir, "card.js"), plain)
        // After the plain write, the directory holds only card.js, so the a.js unpacked earlier is
        // no longer there.
        assertEquals(listOf("card.js"), dir.list()!!.toList())
    }

    @Test
    fun storeScript_bomDownloadIsRenamedToZip() {
        val download = File(app.filesDir, "download")
        // Writes a four-byte download file whose first three bytes are the marker this test is
        // named after, followed by the letter v.
        download.writeBytes(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte(), 'v'.code.toByte()))
        val target = File(app.filesDir, "bom/card").path
        // This overload takes a Result wrapping a DownloadResponse that points at a file on disk
        // rather than holding bytes.
        val file = runBlocking { Result.success(DownloadResponse(download.path)).convertToJSFile(target) }.getOrThrow()
        // The returned file is the target path with ".zip" appended, and that file exists.
        assertEquals(File("$target.zip"), file)
        assertTrue(file!!.exists())
    }

    @Test
    fun hummerCasperNamespace() {
        runBlocking { registerCasperNamespace() }
        // Registration logs exactly one init line, naming the namespace, the tracker and the app's
        // package.
        assertEquals(listOf("init namespace=CasperNamespace tracker=Casper/1.0.0 in ${app.packageName}"), logs("Hummer"))
    }

    @Test
    fun hummerxComponents() {
        HummerxComponents.register(HummerContext(app))
        val registered = logs("Hummer").filter { it.startsWith("register com.didi.hummerx.comp.") }
        // The 14 distinct component class names must be registered, and the script must be
        // evaluated exactly once.
        assertEquals(14, registered.toSet().size)
        assertEquals(listOf("evaluate hummerx.js"), logs("Hummer").filter { it.startsWith("evaluate") }.map { it.substringBefore(" (") })
    }

    /** Creates a package-private map adapter, as the (missing) DiDi adapter would. */
    private fun adapter(name: String, arg: Any): Any =
        Class.forName("com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn.$name")
            .declaredConstructors.single().apply { isAccessible = true }.newInstance(arg)

    @Test
    fun routeOverlayAndCameraAdapters() {
        var clicks = 0
        var points: List<RoutePoint>? = null
        // The holder counts clicks through its first lambda. Its calculator records the points it
        // is given, and its zoom converter multiplies by 10 and truncates.
        val holder = RouteOverlayHolder({ clicks++ }, object : RouteOverlayHolder.RouteCalculator {
            override fun getScales(lineWidth: Int) = floatArrayOf(lineWidth / 2f)
            override fun getPixelPoints(p: List<RoutePoint>, scales: FloatArray, zoom: Int, mapHeight: Int,
                                        converter: RouteOverlayHolder.ZoomConverter): IntArray {
                points = p
                return intArrayOf(converter.convert(zoom + 0.5), scales[0].toInt(), mapHeight)
            }
        }, { (it * 10).toInt() })
        val overlay = RouteOverlay().apply {
            setClickListener(adapter("ClickListenerAdapter", holder) as RouteOverlay.ClickListener)
            setRouteCalculator(adapter("RouteOverlayAdapter", holder) as RouteOverlay.RouteCalculator)
            setScaleConverter(adapter("ScaleConverterAdapter", holder) as RouteOverlay.ScaleConverter)
        }
        overlay.click()
        assertEquals(1, clicks)
        // With line width 4, zoom 3 and map height 100, the calculator returns convert(3.5) = 35,
        // getScales(4)[0] = 4 / 2 = 2, and the height 100 unchanged. This shows the adapters pass
        // all three values through.
        assertArrayEquals(intArrayOf(35, 2, 100), overlay.draw(listOf(MapElement(LatLng(1.0, 2.0), 7)), 4, 3, 100))
        assertEquals(7, points!![0].index)
        // The adapter turns each map element into a RoutePoint that keeps its index, 7, and
        // converts its coordinate to the common-map LatLng type.
        assertEquals(com.didi.common.map.model.LatLng(1.0, 2.0), points!![0].point)

        val source = MapEventSource()
        val seen = mutableListOf<String>()
        source.addListener(adapter("MapListenerAdapter", object : CameraListener {
            override fun onCameraMoveStarted() { seen += "started" }
            override fun onCameraMove() { seen += "move" }
        }) as MapEventSource.Listener)
        // A single camera move must reach the wrapped listener as a start followed by a move, in
        // that order.
        source.moveCamera()
        assertEquals(listOf("started", "move"), seen)
    }

    @Test
    fun markerPosition() {
        val marker = Marker()
        val glMarker = GLMarker()
        var seen: Pair<Marker, LatLng>? = null
        // The listener ties the outer Marker to the GLMarker. Moving the GLMarker reports the
        // outer marker and the very same LatLng object, which assertSame checks.
        MapHost().setOnMarkerPositionListener(marker, glMarker) { m, ll -> seen = m to ll }
        val to = LatLng(3.0, 4.0)
        glMarker.setPosition(to)
        assertSame(marker, seen!!.first)
        assertSame(to, seen!!.second)
    }

    @Test
    fun voiceListenerDoesNothing() {
        // The proxy throws on any method call, so the test fails if the listener's callbacks touch
        // the VoiceCallback at all.
        val fails = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VoiceCallback::class.java)) { _, _, _ -> throw AssertionError() }
        val listener = ContextVoiceListener(app, fails as VoiceCallback)
        listener.onStart()
        listener.onReadyToListen()
        listener.onRecordEnd()
        listener.onStop()
        listener.onCancel()
    }

    @Test
    fun commandNames() {
        assertTrue(AssistantCommands.isValidCommand("navi_func_start"))
        assertTrue(AssistantCommands.isValidCommand("sug_func_start"))
        assertFalse(AssistantCommands.isValidCommand("ignore"))
        assertFalse(AssistantCommands.isValidCommand("x"))
    }

    @Test
    fun maitEventsToListenerAndOmega() {
        val seen = mutableListOf<String>()
        StatListenerRegistry.register("mait") { event, params -> seen += "first $event $params" }
        StatListenerRegistry.register("mait") { event, _ -> seen += "second $event" }
        // Only the first listener registered for "mait" receives the relaunch event, so the second
        // register call does not replace it. The load report with these arguments and the dispatch
        // for another app id reach no listener.
        OmegaReporter.reportRelaunch("mait")
        OmegaReporter.reportLoad("mait", "", false, true, 1)
        StatListenerRegistry.dispatch("other", "e", HashMap())
        assertEquals(listOf("first tech_mait_sdk_relaunch {app_id=mait}"), seen)
        // Each Omega log message carries a prefix up to a marker word, and stripping it leaves the
        // event name and its parameters.
        assertEquals(listOf("tech_mait_sdk_relaunch {app_id=mait}"), logs("Omega").map { it.substringAfter("fictitious ") })
    }

    @Test
    fun mapVendor() {
        // The wrapper returns itself as the application context, so the vendor choice reads the
        // given package name instead of the test app's.
        fun pkg(name: String) = object : ContextWrapper(app) {
            override fun getApplicationContext() = this
            override fun getPackageName() = name
        }
        // For the app's own package the requested vendor is kept, while each of the two named
        // packages forces a fixed vendor whatever was requested.
        assertEquals(MapVendor.TENCENT, MapVendorHelper.selectVendor(MapVendor.TENCENT, app))
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.selectVendor(MapVendor.DIDI, pkg("com.app99.pax")))
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectVendor(MapVendor.GOOGLE, pkg("com.huaxiaozhu.driver")))
        assertEquals("", MapVendorHelper.getNaviFeature())
        // Once the toggle is on with a NAVI_FEATURE parameter, the navigation feature is read from
        // that parameter.
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, mapOf("NAVI_FEATURE" to "f1"))
        assertEquals("f1", MapVendorHelper.getNaviFeature())
    }

    @Test
    fun voiceSessionCountdown() {
        val session = CountdownVoiceSession(AssistantView(), VoiceRecognizer())
        session.onReadyToListen()
        // After 10.5 s of looper time, the recognizer has started listening and shown a countdown
        // of 5. Another 5 s finishes the countdown on the view.
        idle(10_500)
        assertEquals(listOf("onStartListening", "showCountdown 5"), logs("VoiceRecognizer"))
        idle(5_000)
        assertEquals("onCountdownFinish", logs("AssistantView").last())
        val asr = """{"content":{"nbest":["去机场"],"backend":"b"},"asr_param":{"sid":"s1"}}"""
        // The first nbest entry and the asr_param sid go to the recognizer. The view is set to
        // SENTTEXT and then given the text with the backend value.
        session.onRecordResult(asr)
        assertEquals("onRecognitionResult 去机场 s1", logs("VoiceRecognizer").last())
        assertEquals(listOf("setState SENTTEXT", "onTextRecognized 去机场 b"), logs("AssistantView").takeLast(2))
        // A session with no view must accept a partial result without throwing.
        CountdownVoiceSession(null, VoiceRecognizer()).onRecordPartialResult(asr)
    }

    @Test
    fun relaunchAfterMandatoryUpgrade() {
        val seen = mutableListOf<String>()
        StatListenerRegistry.register("upgrade") { event, _ -> seen += event }
        // The first call, with argument 1, returns true, starts MainActivity again and reports one
        // relaunch event. The call with 0 also returns true but adds no event.
        assertTrue(DefaultMandatoryUpgradeProcessor().process("upgrade", 1))
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component!!.className)
        assertTrue(DefaultMandatoryUpgradeProcessor().process("upgrade", 0))
        assertEquals(listOf("tech_mait_sdk_relaunch"), seen)
    }

    @Test
    fun statReporting() {
        // Of the three reports, only the init with 1 as its third argument produces a post, so
        // exactly one line is logged.
        StatReporter.reportInit("a", "1", 1, 0)
        StatReporter.reportInit("a", "1", 0, 0)
        StatReporter.reportLocalInstall("a", "1", null, null, -100, 1, 0)
        val posts = logs("HttpHelper")
        assertEquals(1, posts.size)
        assertTrue(posts[0].startsWith("post https://tracker.example/golden/stat "))
        assertTrue(posts[0].contains("\"e\":\"tech_mait_sdk_init\"") && posts[0].contains("\"ua\":\"Driver/1.22.10\""))
        val modules = BundleConfig().apply {
            modules = listOf(BundleConfig.Module().apply { id = 3; version = "1.2" }, BundleConfig.Module().apply { id = 7; version = "2.0" })
        }
        // Modules are written as id:version pairs joined by commas, in list order.
        assertEquals("3:1.2,7:2.0", StatReporter.formatModules(modules))
    }

    @Test
    fun trackReporting() {
        TrackReporter.reportDownloadBundle("a", "m", true, -3, 42)
        TrackReporter.reportEngineItem("a", "m", "tag", "ev", false, 5, 7)
        // Each track report logs one line that starts with Hummer and then lists its arguments
        // separated by spaces.
        assertEquals(listOf("Hummer a m DOWNLOAD_BUNDLE true -3 42", "Hummer a m tag ev false 5 7"), logs("TrackSender"))
    }
}
