/*
 * Wraps a private SharedPreferences file as KVStorage. Reads are delegated to the preferences and
 * writes to one editor created in the primary constructor, so all puts gather on that editor until
 * commit. commit wraps the editor and callback in SharedPreferencesStorageCommit and either
 * invokes it inline or hands it to ThreadUtils' shared executor.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * A named SharedPreferences file. Values are read and put through its SharedPreferences faces;
 * commit writes what was put, on a worker thread when the preferences optimization toggle is on.
 */
class SharedPreferencesStorage private constructor(
    preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor = preferences.edit()
) : KVStorage, SharedPreferences by preferences, SharedPreferences.Editor by editor {

    constructor(name: String, context: Context) : this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    override fun commit(callback: KVStorage.Callback?) {
        val commit = SharedPreferencesStorageCommit(editor, callback)
        // The toggle is read on every commit, so a change takes effect at the next call; on the
        // worker path commit returns before the commit object has run.
        if (Toggles.shouldOptimizeSharedPreferences()) {
            ThreadUtils.execute(commit)
        } else {
            commit.invoke()
        }
    }
}
