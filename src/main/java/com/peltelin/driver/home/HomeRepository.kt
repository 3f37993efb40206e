/*
 * Runs one refresh of the home header at a time. refresh cancels the last cycle and starts a
 * RequestHandler, whose requests write their texts into one shared HeaderInfo. Each reply or error
 * counts pendingCounter down. The reply that brings it to zero hands the info and the last error
 * code to the callback, unless cancelledFlag was set first.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeResponse
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the header requests of the home page, one RequestHandler per refresh.
 */
class HomeRepository {

    private var handler: RequestHandler? = null

    /**
     * Cancels the running refresh and starts one with the given flags (see PerformRequestsAction).
     */
    fun refresh(flags: Int, callback: (HomePageInfo.HeaderInfo, Int) -> Unit) {
        cancel()
        handler = RequestHandler(flags, callback).also { PerformRequestsAction(it).invoke() }
    }

    fun cancel() {
        handler?.let { CancelRequestsAction(it).invoke() }
    }

    /**
     * One refresh cycle: its flags, its requests in flight, and the header info they fill.
     * The callback gets the header info and the code of the last failed request (0 if none).
     */
    class RequestHandler(private var flags: Int, var callback: ((HomePageInfo.HeaderInfo, Int) -> Unit)?) {
        val cancelledFlag = AtomicBoolean(false)
        /**
         * Must hold the number of requests in flight before their replies arrive. Only a decrement
         * that lands exactly on zero flushes, so a count left at zero goes negative and never
         * flushes.
         */
        val pendingCounter = AtomicInteger(0)
        var headerInfoRequest: Any? = null
        var hotMapRequest: Any? = null
        var locInfoRequest: Any? = null
        var rewardInfoRequest: Any? = null
        /**
         * The last failure wins: a non-zero errno, or -1 when the reply or error carries none. It
         * stays 0 when every request succeeds.
         */
        var headerInfoCode = 0
        private val headerInfo = HomePageInfo.HeaderInfo()

        /** True when at least one header request brought its text. */
        val headerInfoAvailable: Boolean
            get() = headerInfo.locInfo != null || headerInfo.hotMap != null || headerInfo.reward != null

        /**
         * Parsed as (flags and flag) != 0. With flags 610 and flag 32, 610 and 32 is 32, so the
         * result is true.
         */
        fun hasFlag(flag: Int): Boolean = flags and flag != 0

        fun clearFlag(flag: Int) {
            // Clears only the given bits: 610 with 32 cleared is 578.
            flags = flags and flag.inv()
        }

        /** Null when there is no location fix yet. */
        fun requestLocInfo(): Any? {
            // A null return means nothing was sent, so no reply will count pendingCounter down for
            // it.
            val location = LocationService.getInstance().location ?: return null
            return send(NetRequest.Builder().path("home/locInfo")
                .param("lat", location.latitude).param("lng", location.longitude)) { headerInfo.locInfo = it }
        }

        fun requestHotMapInfo(): Any? = send(NetRequest.Builder().path("home/hotMap")) { headerInfo.hotMap = it }

        fun requestRewardInfo(): Any? = send(NetRequest.Builder().path("home/reward")) { headerInfo.reward = it }

        /** Hands the header info to the callback, unless the cycle was cancelled. */
        fun flushHeaderInfo() {
            // The online state is read at flush time, not when the requests started.
            headerInfo.online = OnlineStateService.getInstance().isOnline()
            if (!cancelledFlag.get()) {
                callback?.invoke(headerInfo, headerInfoCode)
            }
        }

        private fun send(builder: NetRequest.Builder, result: (String?) -> Unit): Any =
            NetEngine.getInstance().send(builder.build(), object : NetRequestCallback<HomeResponse<String>> {
                override fun onReceiveResponse(id: String?, data: HomeResponse<String>?) {
                    // errno 0 stores the text, even a null one. Any other errno, or a missing
                    // body, records the code and leaves that text as it was.
                    if (data != null && data.errno == 0) result(data.data) else headerInfoCode = data?.errno ?: -1
                    done()
                }

                override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                    headerInfoCode = error?.errno ?: -1
                    done()
                }
            })

        private fun done() {
            if (pendingCounter.decrementAndGet() == 0) {
                flushHeaderInfo()
            }
        }
    }
}
