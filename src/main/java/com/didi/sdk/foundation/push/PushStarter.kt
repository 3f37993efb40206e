/*
 * Runs the push bring-up in one synchronized call. Every listener is registered before the
 * connection starts; then the enabled flag is raised, the client connects, the start listeners are
 * told, and the link service starts.
 */
package com.didi.sdk.foundation.push

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.dmc.OnStartPushListener
import com.didi.sdk.foundation.push.didi.DidiPushConfig
import com.didi.sdk.foundation.push.didi.HhCommonPushListenerFactory
import com.didi.sdk.foundation.push.didi.HhDmcPushListenerFactory
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * Starts push once, at app start: registers each push listener with the push client under its
 * message type (the DiPushListener and keyed PushReceiveListener providers of the SPI, and the
 * common- and DMC-message fan-outs), connects with the driver's token, tells the OnStartPushListener
 * providers, and starts the service that shows the link's state.
 */
object PushStarter {

    /**
     * Set before any step runs, so if a step throws, later calls still return at once and do not
     * retry.
     */
    private var started = false

    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        if (started) {
            return
        }
        started = true
        // Each DiPushListener is its own key and its own receiver, hence the two identical
        // arguments. SPI providers and both factory fan-outs are joined into one list.
        val client = PushClient.getClient()
        (ServiceLoader.load(DiPushListener::class.java) + HhCommonPushListenerFactory.createListener() +
            HhDmcPushListenerFactory.createListener())
            .forEach { client.registerPushReceiveListener(it, it) }
        // Only providers that also implement PushKey can be keyed, and the others are skipped; the
        // cast is unchecked because of type erasure.
        ServiceLoader.load(PushReceiveListener::class.java).filterIsInstance<PushKey>().forEach {
            @Suppress("UNCHECKED_CAST")
            client.registerPushReceiveListener(it, it as PushReceiveListener<ByteArrayPushResponse>)
        }
        // Raised before startPush, so isPushEnabled already reads true while the connection is
        // being made.
        DidiPushConfig.state.enabled = true
        client.startPush(PushClient.Option(PushConstants.DEFAULT_PUSH_HOST, PushConstants.DEFAULT_PUSH_PORT,
            DriverInfoService.getInstance().token))
        ServiceLoader.load(OnStartPushListener::class.java).forEach { it.onStartPush(false) }
        context.startService(Intent(context, PushConnService::class.java))
    }
}
