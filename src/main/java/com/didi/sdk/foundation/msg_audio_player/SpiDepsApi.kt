/*
 * Exposes JVM-static entry points that forward TTS playback, TTS cancellation and driver API URL
 * lookup to the TTService and RequestEnvService instances, which are fetched lazily on first use.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {

        private val ttsService by lazy { TTService.getInstance() }

        private val reqEnv by lazy { RequestEnvService.getInstance() }

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener,
                      msgId: String, extInfo: String?): Int = ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        /**
         * Passes its arguments to the same playTts call as playTtsFromDmc.
         */
        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener,
                      msgId: String, extInfo: String?): Int = ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        /**
         * Calls TTService.getInstance() on every call instead of using the cached ttsService.
         */
        @JvmStatic
        fun cancelTtsTask(taskId: Int) = TTService.getInstance().cancelTtsTask(taskId)

        /**
         * Reads the URL anew on each call.
         */
        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

    }

}
