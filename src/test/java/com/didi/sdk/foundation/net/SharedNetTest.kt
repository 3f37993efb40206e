/*
 * Tests the shared net layer against a local HttpServer: how NetManager and NetEngine build
 * request urls, decode a reply into the callback's type, and report errors. The server picks its
 * reply from the last path segment and echoes the request URI on success, so each assertion can
 * see the url that was built. Callbacks fire asynchronously, and idleUntil pumps the main looper
 * until all four have arrived.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.peltelin.driver.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The shared net layer. */
@RunWith(RobolectricTestRunner::class)
class SharedNetTest {

    /**
     * Reply type for the tests: BaseNetResponse's errno and errmsg, plus a data string taken from
     * the JSON data field.
     */
    class Answer : BaseNetResponse() {
        var data: String? = null
    }

    /**
     * Bounded wait: up to 200 idle-and-sleep rounds, returning quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun responseDecodedToCallbackType() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The path busy gives a JSON error with errno 500, text gives a body that is not JSON, and
        // any other path gets errno 0 with the URI as data.
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path.substringAfterLast('/')) {
                "busy" -> """{"errno":500,"errmsg":"server busy"}"""
                "text" -> "server busy"
                else -> """{"errno":0,"data":"${exchange.requestURI}"}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("driver.server", "http://127.0.0.1:${server.address.port}")
        try {
            var answer: Answer? = null
            var raw: String? = null
            // A host from resolveHost and a path that starts with a slash join with one slash.
            val request = NetRequest.Builder()
                .setHost(NetManager.resolveHost("push.example"))
                .setPath("/server/msgmonitor/update")
                .setParams(mapOf("p_id" to "7", "state" to 3))
                .build()
            // The echo shows the params appended in map order with no extra prefix: p_id=7&state=3
            // after /server/msgmonitor/update.
            NetManager.getInstance().sendRequest(request, object : NetRequestCallbackAdapter<Answer>() {
                override fun onReceiveResponse(id: String?, data: Answer?) {
                    answer = data
                }
            })
            // A String callback gets the body as it came.
            NetEngine.getInstance().send(NetRequest.Builder().url("dGeoReverse/index").addParam("lat", 1.5).build(),
                object : NetRequestCallbackAdapter<String>() {
                    override fun onReceiveResponse(id: String?, data: String?) {
                        raw = data
                    }
                })
            // A body that doesn't decode to the callback's type is an error: the server's own when
            // the body is a BaseNetResponse, else the local one.
            val errors = arrayOfNulls<BaseNetResponse>(2)
            // A List<Answer> cannot hold a JSON object, so this decode fails and the error keeps
            // the server's errno 500 and errmsg.
            NetManager.getInstance().send(NetRequest.Builder().path("busy").build(), object : NetRequestCallbackAdapter<List<Answer>>() {
                override fun onReceiveError(id: String?, e: BaseNetResponse?) {
                    errors[0] = e
                }
            })
            // A plain text body is not JSON at all, so the error comes back as
            // NetEngine.LOCAL_ERROR.
            NetManager.getInstance().send(NetRequest.Builder().path("text").build(), object : NetRequestCallbackAdapter<Answer>() {
                override fun onReceiveError(id: String?, e: BaseNetResponse?) {
                    errors[1] = e
                }
            })
            idleUntil { answer != null && raw != null && errors.all { it != null } }
            assertEquals(0, answer!!.errno)
            assertEquals("/server/msgmonitor/update?p_id=7&state=3", answer!!.data)
            // url() is resolved under /biz-api/v1/driver/, and the Double 1.5 is written as
            // lat=1.5.
            assertEquals("""{"errno":0,"data":"/biz-api/v1/driver/dGeoReverse/index?lat=1.5"}""", raw)
            assertEquals(500, errors[0]!!.errno)
            assertEquals("server busy", errors[0]!!.errmsg)
            assertEquals(NetEngine.LOCAL_ERROR, errors[1]!!.errno)
        } finally {
            // Requests are pointed back at an address with no server before this one stops.
            System.setProperty("driver.server", "http://127.0.0.1:9")
            server.stop(0)
        }
    }

    @Test
    fun localFailureReportsNetworkError() {
        var error: BaseNetResponse? = null
        var looper: Looper? = null
        // Nothing answers this request, so the engine reports LOCAL_ERROR with the app's
        // network-error text and delivers it on the main looper, as the looper captured inside the
        // callback shows.
        NetManager.getInstance().send(NetRequest.Builder().path("config").build(), object : NetRequestCallbackAdapter<BaseNetResponse>() {
            override fun onReceiveError(id: String?, e: BaseNetResponse?) {
                looper = Looper.myLooper()
                error = e
            }
        })
        idleUntil { error != null }
        assertEquals(NetEngine.LOCAL_ERROR, error!!.errno)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.driver_sdk_local_err_network), error!!.errmsg)
        assertSame(Looper.getMainLooper(), looper)
    }
}
