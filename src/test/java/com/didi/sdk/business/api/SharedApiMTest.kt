/*
 * Tests the online-state and order-serving services against a throwaway local HTTP server.
 * withServer points the driver.server property, which the services send to, at that server and
 * afterwards at an address where nothing answers, so each test sees one successful round and then
 * one failed one. Replies arrive asynchronously, so idleUntil pumps the main looper until the
 * callbacks have fired.
 */
package com.didi.sdk.business.api

import android.os.Bundle
import android.os.Looper
import com.didi.sdk.business.api.OnlineStateServiceProvider.OnlineStateListener2
import com.didi.sdk.business.api.serving.GoServingProcessor
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.OrderI
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** Shared api services M..Z: the rules that going online and order serving rest on. */
@RunWith(RobolectricTestRunner::class)
class SharedApiMTest {

    /**
     * Runs up to 200 rounds of idle plus a 10 ms sleep, about two seconds at most; on timeout it
     * returns quietly and the following assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** Runs block with requests going to a server that answers every path with body; then to no server. */
    private fun withServer(body: String, block: () -> Unit) {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("driver.server", "http://127.0.0.1:${server.address.port}")
        try {
            block()
        } finally {
            // This reset sits in finally so requests after the block fail even when the block
            // throws; the second half of each test depends on that.
            System.setProperty("driver.server", "http://127.0.0.1:9")
            server.stop(0)
        }
    }

    @Test
    fun onlineStateListenersHearChanges() {
        val heard = mutableListOf<String>()
        val listener = object : OnlineStateListener2 {
            override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) { heard.add("startOff $triggeredBySetOnline") }
            override fun onStartOffFail(triggeredBySetOnline: Boolean) { heard.add("startOffFail $triggeredBySetOnline") }
            override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) { heard.add("endOff $triggeredBySetOnline") }
            override fun onEndOffFail(triggeredBySetOnline: Boolean) { heard.add("endOffFail $triggeredBySetOnline") }
        }
        val service = OnlineStateService.getInstance()
        // The service starts online so that ending it is a real change the listener is told about.
        service.setOnline(true)
        service.addListener(listener)
        try {
            withServer("""{"errno":0}""") {
                service.setOnlineStatus(OnlineStateServiceProvider.SetOnlineStatusRequest.createEndOff())
                idleUntil { heard.isNotEmpty() }
            }
            assertEquals(listOf("endOff true"), heard)
            assertFalse(service.isOnline())

            // A local state that changes nothing is not told; a request that no server answers fails.
            service.setState(OnlineStateServiceProvider.ServiceState.defaultState())
            // Outside withServer nothing answers, so the start request fails, the listener hears
            // startOffFail and the driver stays offline.
            service.confirmStartOff()
            idleUntil { heard.size == 2 }
            assertEquals(listOf("endOff true", "startOffFail true"), heard)
            assertFalse(service.isOnline())
        } finally {
            // The service is a singleton, so the listener is removed even if an assertion fails.
            service.removeListener(listener)
        }
    }

    @Test
    fun grabbedOrderGoesIntoServing() {
        val results = mutableListOf<OrderI?>()
        val callback = object : GoServingProcessor.OrderProcessToServingCallback {
            override fun onFail() { results.add(null) }
            override fun onGetOrderDetail(orderI: OrderI?) { results.add(orderI) }
        }
        val service = OrderServingService.getInstance()
        withServer("""{"errno":0,"data":{}}""") {
            // An errno 0 reply with data gives the callback a non-null order and files order "7"
            // with the order manager.
            service.orderRequest.grabOrder("7", false, null, callback)
            idleUntil { results.isNotEmpty() }
        }
        assertNotNull(results.single())
        assertNotNull(service.orderManager.findOrder("7"))

        // With no server the same call reaches onFail, recorded as null, and order "8" is not
        // stored.
        service.orderRequest.grabOrder("8", false, null, callback)
        idleUntil { results.size == 2 }
        assertEquals(null, results[1])
        assertEquals(null, service.orderManager.findOrder("8"))
    }
}
