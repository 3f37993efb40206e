// Stand-in for the Casper SDK's logger: writes to android.util.Log under the tag "Casper".
package com.didi.casper.core.base.protocol

import android.util.Log
import java.util.Locale

class CasperLog {
    var lang: String = Locale.getDefault().toLanguageTag()

    companion object {
        private const val TAG = "Casper"
        val instance = CasperLog()

        fun log(msg: String) {
            Log.i(TAG, msg)
        }

        fun log(t: Throwable) {
            Log.w(TAG, t)
        }

        fun logError(t: Throwable) {
            Log.e(TAG, t.toString(), t)
        }

        fun w(msg: String) {
            Log.w(TAG, msg)
        }

        fun onCAEvent(event: String, params: Map<String, Any>) {
            Log.i(TAG, "$event $params")
        }
    }
}
