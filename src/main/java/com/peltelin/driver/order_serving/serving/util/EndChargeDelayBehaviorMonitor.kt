/*
 * Watches a driver who is heading to an order's end-charge point and broadcasts a timeout behavior
 * if the driver lingers near the destination too long or moves away without ending the charge.
 * newInstance creates a monitor only after passing a series of gates: the order state, a remote
 * toggle, the caller's distance, the current location and a per-order cache. It then builds the
 * monitor with the configured threshold and a duration converted to milliseconds. start registers
 * for order-ending broadcasts, adds two detectors and polls the location every 3 s, passing the
 * distance to each detector. onReceive calls stop on matching events, which cancels the poll and
 * unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.DistanceUtils
import com.didi.sdk.tools.utils.ScheduleUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 目的地延迟送关行为探测器，只有开启时才进行监控
 */
class EndChargeDelayBehaviorMonitor(
        private val orderIdToMonitor: String,
        private val destLng: Double,
        private val destLat: Double,
        private val distanceThreshold: Int,
        private val detectDurationInMillis: Int) : BroadcastReceiver() {

    /**
     * These defaults apply whenever the toggle has no config or the config lacks the key.
     */
    companion object {

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        /**
         * 行为超时探测距离阈值
         */
        private const val DISTANCE_THRESHOLD = 200

        /**
         * 探测时长，单位为秒
         */
        private const val DETECT_DURATION = 180

        /**
         * 开启探测的距离
         */
        private const val DISTANCE_DETECT_THRESHOLD = 200

        /**
         * 两次探测之间的时长间隔，单位为 ms
         */
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L

        /**
         * 行为超时广播
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        /**
         * 行为超时广播附带数据：司机的行为
         */
        const val EXTRA_KEY_BEHAVIOR = "behavior"

        /**
         * 司机在目的地点周围上下车，但未送关
         */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1

        /**
         * 已下车但未送关
         */
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2

        /**
         * 无行为
         */
        const val BEHAVIOR_NONE = 3

        /**
         * 避免重复监听的缓存
         */
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        /**
         * 工厂方法
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            //未去往送关点不开启
            if (!order.isGoingEndCharge) {
                return null
            }

            val toggle = ToggleService.getInstance().getToggle("hh_driver_going_endcharge_policy")
            //开关关闭状态
            if (!toggle.allow) {
                return null
            }

            val config = toggle.config
            //开关中距离没到，开启监控
            val distanceA = config?.getValue("distance_a", DISTANCE_DETECT_THRESHOLD) ?: DISTANCE_DETECT_THRESHOLD
            if (distance > distanceA) {
                return null
            }

            //开关中距离已经距离终点较远，不需要监控
            val distanceB = config?.getValue("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
            val stayX = config?.getValue("stay_x", DETECT_DURATION) ?: DETECT_DURATION


            val lastLocation = LocationService.getInstance().lastLocation
            // With no last known location this check is skipped, so monitoring can still start.
            if (lastLocation != null) {
                val distanceInMeter = DistanceUtils.calculateDistance(order.mToLat,
                        order.mToLng,
                        lastLocation.lat,
                        lastLocation.lng).toLong()
                // Equality rejects here: with the default, a driver already 200 m out gets no
                // monitor, while the detectors treat exactly 200 m as near.
                if (distanceInMeter >= distanceB) {
                    return null
                }
            }

            LogService.getInstance().info(TAG, "开启监控")

            // This class never removes ids from the cache, so once an order id is added, every
            // later call for it returns null, even after that monitor stops.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            // Longitude comes before latitude, matching the constructor's parameter order.
            return EndChargeDelayBehaviorMonitor(order.mOrderId,
                    order.mToLng,
                    order.mToLat,
                    distanceB,
                    stayX * 1000)
        }
    }

    /**
     * 探测器队列，负责维护所有探测器
     */
    private val detectors by lazy {
        // The list stays empty until start adds the detectors.
        mutableListOf<Detector>()
    }

    /**
     * 是否已开始
     */
    private var started = false

    /**
     * 定时任务管理，用户停止监控时取消定时任务
     */
    private var futureTask: ScheduledFuture<*>? = null


    override fun onReceive(context: Context, intent: Intent) {
        // Order-specific events stop the monitor only when their order id matches. Events for
        // other orders, or with no id, are ignored.
        when (intent.action) {
            "action_end_charge_success", "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                val oid = intent.getStringExtra("params_oid")
                if (oid != null && oid == orderIdToMonitor) {
                    stop()
                }
            }
            // 订单状态变更广播
            "action_order_status_changed" -> {
                // oid 相等，并且订单状态不为 4
                if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid")
                        && 4 != intent.getIntExtra("parameter_order_change_status", 12)) {
                    // A missing status extra reads as 12, which is not 4, so it also stops
                    // monitoring. Only status 4 for this order keeps it running.
                    stop()
                }

            }
            "action_order_serving_activity_finished" -> {
                // This event and logout stop the monitor regardless of order id.
                stop()
            }
            // 退出登录
            "didi.intent.action.loginOut_success" -> stop()
        }
    }

    /**
     * 开始行为探测
     */
    fun start() {
        // Calling start a second time while running is a no-op, which prevents a second
        // registration and a second poll.
        if (started) {
            return
        }
        //注册广播
        BroadcastUtils.registerReceiver(this, "action_end_charge_success",
                "action_order_status_changed",
                "action_order_canceled_by_driver",
                "action_order_cancel_by_passenger",
                "action_order_serving_activity_finished",

                "didi.intent.action.loginOut_success")
        started = true
        //添加探测器
        detectors.run {
            //在地点附近上下车，但未送关
            add(StayAroundDestDetector(detectDurationInMillis, distanceThreshold))
            //下车后一直未送关
            add(StayAwayFromDestDetector(distanceThreshold))


        }
        //开启定时任务
        futureTask = ScheduleUtils.schedule({
            // The first run is 3 s after start and then every 3 s. A tick without a location does
            // nothing, but the near-destination deadline is wall-clock based and still runs out.
            val lastLocation = LocationService.getInstance().lastLocation
            lastLocation?.let {
                LogService.getInstance().info(TAG, "目的地经纬度——lat：$destLat  lng：$destLng " +
                        "司机经纬度——lat：${it.lat}  lng：${it.lng}")
                val distanceInMeters = DistanceUtils.calculateDistance(destLat,
                        destLng,
                        it.lat,
                        it.lng).toLong()

                // Both detectors see the same distance on each tick, so crossing the threshold
                // finishes both on that tick.
                detectors.forEach {
                    it.detect(distanceInMeters)
                }


            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }


    private fun stop() {
        if (started) {
            started = false
            // Stop is a no-op unless the monitor is running. Passing true lets an in-progress tick
            // be interrupted.
            futureTask?.cancel(true)
            //注销广播
            BroadcastUtils.unregisterReceiver(this)
        }
    }

    /**
     * Each detector is terminal: once performDetect returns true, later distances are ignored, so
     * each behavior is broadcast at most once per monitor.
     */
    private abstract class Detector {

        /**
         * 是否完结
         */
        private var finishFlag = false

        fun detect(distanceInMeters: Long) {
            if (!finishFlag) {
                finishFlag = performDetect(distanceInMeters)
            }
        }

        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * 发送通知
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            // The broadcast carries only the behavior code, not the order id.
            BroadcastUtils.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                intent
            })
        }

    }

    /**
     * 在目的地点周围上下车，但未送关
     */
    private class StayAroundDestDetector constructor(private val detectDurationInMillis: Int, private val distanceThreshold: Int) : Detector() {

        //检测结束时间点
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * The deadline is fixed when start constructs the detector. With 180000 ms and the driver
         * staying within 200 m for over 180 s, the first tick past the deadline sends behavior 1.
         * Leaving beyond the threshold first ends this detector silently.
         */
        override fun performDetect(distance: Long): Boolean {
            return if (distance > distanceThreshold) {
                true
            } else {
                if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                    notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * 下车后一直未送关
     */
    private class StayAwayFromDestDetector constructor(private val distanceThreshold: Int) : Detector() {
        /**
         * This detector fires on the first tick beyond the threshold, for example at 201 m against
         * 200, and sends behavior 2.
         */
        override fun performDetect(distance: Long): Boolean {
            return if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                true
            } else {
                false
            }
        }
    }

}
