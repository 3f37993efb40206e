package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long {
    var result = 0L
    // A null config also gets the default, since result stays 0.
    this?.let {
        result = it.grantPermisTimeout.toLong()
    }
    // Falls back to three minutes when no positive duration is configured
    if (result <= 0) {
        result = 180000L
    }
    return result
}
