/*
 * Reports message arrival to a monitoring gateway. onReceive acts only on responses whose msgType
 * is kMsgTypeAppPushMessageReq. It decodes the raw bytes as a PushMsg with one shared, lazily
 * created Wire instance. When a p_id is present, it passes that id to uploadPushId, which sends a
 * GET carrying the id, the arrival state and the client token. generateKey builds its key from the
 * same message type that onReceive checks.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushEnvConfig
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

/**
 * 消息到达上报
 */
@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    companion object {
        /**
         * Sent as the state param in every upload.
         */
        private const val MSG_ARRIVED_PASS = 3

        private val sWire: Wire by lazy { Wire() }
    }

    /**
     * push回调
     * @param response 数据
     */
    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // Any decode failure becomes null, so a malformed payload is dropped without an upload
            // or a rethrow.
            val resp = try {
                sWire.parseFrom(
                    response.originData,
                    PushMsg::class.java
                )
            } catch (exp: Throwable) {
                null
            }
            if (resp != null && resp.p_id != null) {
                uploadPushId(resp.p_id.toString())
            }
        }
    }

    /**
     * 上报到达网关
     */
    private fun uploadPushId(pid: String) {
        val netService = NetManager.getInstance()
        val request = NetRequest.Builder()
            .setRequestType(NetRequestType.GET)
            .setHost(NetManager.resolveHost(PushEnvConfig.getApiHost()))
            .setPath("/server/msgmonitor/update")
            .setParams(
                PushFlavorConfig.resolvePushIdUploadParams(
                    mapOf(
                        "p_id" to pid,
                        "state" to MSG_ARRIVED_PASS,
                        "token" to PushClient.getClient().option.token
                    )
                )
            ).build()
        // The callback is null, so the response and any request failure are ignored here.
        netService.send(request, null)
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }
}
