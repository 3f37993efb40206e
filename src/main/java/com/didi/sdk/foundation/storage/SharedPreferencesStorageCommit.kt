/*
 * Invoked as a function, commits the editor synchronously and, if a callback exists, posts the
 * boolean result to the UI thread.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

class SharedPreferencesStorageCommit(private val editor: SharedPreferences.Editor,
                                     private val callback: KVStorage.Callback?) : () -> Unit {

    override fun invoke() = commitAndNotify()

    fun commitAndNotify() {
        // This blocks whichever thread invokes this object.
        val result = editor.commit()
        callback?.let {
            ThreadUtils.runOnUiThread {
                it.done(result)
            }
        }
    }
}
