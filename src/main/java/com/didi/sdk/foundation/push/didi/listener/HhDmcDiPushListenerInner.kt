/*
 * Keeps DmcDiPushListener implementations grouped by the message types they target and passes each
 * incoming JSON push to them. Registration and dispatch share the map under this instance's lock.
 * The SPI load in init runs on a worker thread, so early messages reach only the listeners added
 * so far.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.dmc.DmcDiPushListener
import com.didi.sdk.business.api.dmc.model.DmcMsg
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.foundation.push.log.PushLogger
import com.didi.sdk.tools.utils.ThreadUtils as TaskUtils
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

/**
 * 内部处理Dmc消息
 */
internal class HhDmcDiPushListenerInner: HhAbsNormalDiPushListener() {

    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()
    
    init {
        // 初始化调用 SPI 加载DmcDiPushListener接口的所有实现并添加到该分发器中
        TaskUtils.execute {
            // Runs off the constructing thread; addListeners takes the lock itself.
            ServiceLoader
                .load(DmcDiPushListener::class.java)
                .run(this::addListeners)
        }
    }
    
    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }
    
    override fun onReceive(data: JSONObject?) {
        // A null message is dropped. Copying into a set means a listener registered under two
        // types gets each message once, and listeners run outside the lock.
        data?.let { json ->
            // The listeners are taken under the lock that the background registration holds.
            synchronized(this) { _listeners.values.flatten().toSet() }.forEach { listener ->
                performDispatchDmcMsg(listener, json)
            }
        }
    }
    
    @Suppress("UNCHECKED_CAST")
    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, json: JSONObject) {
        // A listener that throws is logged and skipped, so the rest still receive the message.
        try {
            listener.onReceived(DmcMsg(json, listener))
        } catch (ex: Exception) {
            PushLogger.msgErrorLog(TAG, "Failed to parse dmc msg body. ${ex.localizedMessage}")
        }
    }
    
    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        listener.getTargetMsgTypes().forEach { msgType ->
            val newSet = LinkedHashSet<DmcDiPushListener<*>>()
            // The first add for a type stores newSet. Later adds reuse the stored set, and a
            // repeated listener is ignored.
            _listeners.putIfAbsent(msgType, newSet)
            val listenerSet = _listeners.getOrDefault(msgType, newSet)
            listenerSet.add(listener)
        }
    }
    
    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach(this::addListener)
    }
    
    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        listener.getTargetMsgTypes().forEach { msgType ->
            _listeners[msgType]?.remove(listener)
        }
    }
    
    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

}

/**
 * Lets DmcDiPushListenerInnerInit target this class.
 */
internal typealias DmcDiPushListenerInner = HhDmcDiPushListenerInner
