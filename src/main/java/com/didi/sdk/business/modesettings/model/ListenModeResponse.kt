/*
 * Network response whose data carries one field typed Any, so its shape is not fixed here; data is
 * null when the body lacks it.
 */
package com.didi.sdk.business.modesettings.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of dGetListenMode: the driver's listen-mode settings.
 */
class ListenModeResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var fiterOrder: Any? = null
    }
}
