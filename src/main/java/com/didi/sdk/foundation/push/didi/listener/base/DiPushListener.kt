package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener

/**
 * A push listener: the push client hands it the messages whose type is its key. Providers are
 * registered for the SPI and loaded when push starts.
 */
interface DiPushListener : PushKey, PushReceiveListener<ByteArrayPushResponse>
