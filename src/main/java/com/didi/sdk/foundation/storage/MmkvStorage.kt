/*
 * Wraps an MMKV instance as KVStorage, delegating reads to its SharedPreferences face and writes
 * to one editor created at construction, so every put accumulates on that single editor until
 * commit.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

/**
 * A named MMKV store. Values are read and put through its SharedPreferences faces; commit writes
 * what was put.
 */
class MmkvStorage private constructor(
    preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor = preferences.edit()
) : KVStorage, SharedPreferences by preferences, SharedPreferences.Editor by editor {

    constructor(name: String, context: Context) : this(MMKV.mmkvWithID(name))

    /**
     * Runs the commit on the caller's thread every time, unlike SharedPreferencesStorage, which
     * may hand it to a worker.
     */
    override fun commit(callback: KVStorage.Callback?) {
        SharedPreferencesStorageCommit(editor, callback).invoke()
    }
}
