/*
 * Holds every dispatched message in memory for the life of the process and publishes a fresh copy
 * of the list on each dispatch.
 */
package com.peltelin.driver.msg

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.WebService
import com.peltelin.driver.msg.db.HomeMsg

/**
 * Keeps the pushed messages for the home list and opens a message's target when it is tapped.
 */
object MsgRouter {

    private val all = mutableListOf<HomeMsg>()
    private val data = MutableLiveData<List<HomeMsg>>(emptyList())

    /** The messages, newest first. */
    val messages: LiveData<List<HomeMsg>> get() = data

    /** Adds the message on any thread; the list keeps every message, whenever the main thread runs. */
    fun dispatch(msg: HomeMsg) {
        synchronized(all) {
            all.add(0, msg)
            // postValue may drop all but the last value before the main thread reads it. Each
            // value is a full copy, though, so the newest one holds every message.
            data.postValue(all.toList())
        }
    }

    /**
     * Opens the url of the message's bottom button; from is 1 for a button tap and 3 for a card tap.
     */
    fun route(context: Context, msg: HomeMsg, from: Int) {
        val url = msg.mBottom?.mUrl
        if (!url.isNullOrEmpty()) {
            WebService.getInstance().openUrl(context, url)
        }
    }
}
