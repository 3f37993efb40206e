/*
 * Receives common-message pushes, reads recommend_type and the recommend_msg object from the JSON,
 * and passes that object's JSON text to each registered CommonDiPushListener whose target type
 * equals recommend_type. Listeners are found through ServiceLoader at construction and can be
 * added or removed later, with every access to the set guarded by this instance's lock.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.dmc.CommonDiPushListener
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.foundation.push.log.PushLogger
import com.didi.sdk.tools.utils.ThreadUtils as TaskUtils
import org.json.JSONObject
import java.util.ServiceLoader

class HhCommonDiPushListenerInner : HhAbsNormalDiPushListener() {

    companion object {
        private const val TAG = "HhCommonDiPushListenerInner"
    }

    /**
     * Being a set, adding a listener already present changes nothing.
     */
    private val _listeners: MutableSet<CommonDiPushListener> = mutableSetOf()

    init {
        // Discovery is handed to TaskUtils.execute rather than run inline, and what it finds joins
        // the set through the synchronized addListeners.
        TaskUtils.execute {
            addListeners(ServiceLoader.load(CommonDiPushListener::class.java))
        }
    }

    override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeCommonMsgReq.value

    override fun onReceive(data: JSONObject?) {
        data?.let {
            // optInt yields 0 when recommend_type is absent or not a number, so such a message is
            // matched against type 0.
            val recommendType = it.optInt("recommend_type")
            // A missing or non-object recommend_msg means no dispatch, only a warning.
            it.optJSONObject("recommend_msg")?.toString()?.let { recommendMsg ->
                dispatch(recommendType, recommendMsg)
            } ?: PushLogger.warn(TAG, "illegal common hh-push msg.(empty recommend_msg, which's recommend_type is $recommendType)")
        } ?: PushLogger.warn(TAG, "illegal common hh-push msg.(empty recommend_type)")
    }

    private fun dispatch(msgType: Int, msgContent: String) {
        // Every registered listener whose type matches gets the same content string. They are
        // taken under the lock that the background registration holds.
        val listeners = synchronized(this) {
            // Copying the matches into a new list lets callbacks run outside the lock, so a
            // callback may add or remove listeners.
            _listeners.filter {
                it.getTargetMsgType() == msgType
            }
        }
        if (listeners.isNotEmpty()) {
            PushLogger.info(TAG, "common push msg: $msgType $msgContent")
            listeners.forEach {
                it.onReceived(msgContent) }
        } else {
            PushLogger.warn(TAG, "No listener was found for common msg: $msgType")
        }
    }

    @Synchronized
    fun addListener(listener: CommonDiPushListener) {
        _listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: CommonDiPushListener) {
        _listeners.remove(listener)
    }

    @Synchronized
    fun addListeners(listeners: Iterable<CommonDiPushListener>) {
        // Monitors are reentrant, so each nested addListener call succeeds and the whole batch
        // goes in under one lock hold.
        listeners.forEach(::addListener)
    }

}

typealias CommonDiPushListenerInner = HhCommonDiPushListenerInner
