package com.peltelin.driver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.CancelRequestsAction
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.PerformRequestsAction
import com.peltelin.driver.home.component.mainview.HomeFragment
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.home.model.HomePageInfo
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.InetSocketAddress

/** Part A: the start and the home screen. */
@RunWith(RobolectricTestRunner::class)
class PartATest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single() as HomeFragment
    }

    @Test
    fun processStart() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DriverApplication.getInstance())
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
        assertEquals(0, list.adapter!!.getItemViewType(0))
        assertEquals(View.VISIBLE, list.visibility)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        fragment.homePresenter.refreshData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.net_error_layout).visibility)
    }

    @Test
    fun homeHeaderRequests() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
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
            assertEquals(2, handler.pendingCounter.get())
            assertFalse(handler.hasFlag(2))
            assertEquals(1, results.size)
            idleUntil { results.size == 2 }
            assertEquals("/biz-api/v1/driver/home/hotMap", results.last().hotMap)
            assertEquals("/biz-api/v1/driver/home/reward", results.last().reward)

            CancelRequestsAction(handler).invoke()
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
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .sendBroadcast(Intent(BroadOrderManager.ACTION_BROAD_ORDER))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(before, presenter.listData.value)
    }

    @Test
    fun locationStartsWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        OnlineStateService.getInstance().setOnline(false)
        home()
        assertEquals(36000L, LocationService.getInstance().interval)
    }
}
