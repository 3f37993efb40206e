/*
 * Merges two sources into one list: messages from MsgRouter, observed forever between start and
 * stop, and the header info from HomeRepository. Every change from either side calls publish,
 * which rebuilds the whole list from the latest header and messages.
 */
package com.peltelin.driver.home.component.mainview

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.didi.sdk.foundation.tools.AppInfo
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.msg.MsgRouter
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.util.AlertManager

/**
 * Builds the home list (the header, then the messages or the empty card) and tells whether the
 * network is down.
 */
class HomePresenter {

    private val repository = HomeRepository()
    private val list = MutableLiveData<MutableList<HomeListAdapter.ItemData>>()
    private val netError = MutableLiveData<Boolean>(false)
    private var headerInfo = HomePageInfo.HeaderInfo()
    private var messages: List<HomeMsg> = emptyList()
    private val messageObserver = Observer<List<HomeMsg>> {
        messages = it
        publish()
    }

    val listData: LiveData<MutableList<HomeListAdapter.ItemData>> get() = list
    val netErrorData: LiveData<Boolean> get() = netError

    fun start() {
        MsgRouter.messages.observeForever(messageObserver)
        refreshData()
    }

    fun stop() {
        MsgRouter.messages.removeObserver(messageObserver)
        repository.cancel()
    }

    /** Asks for the location, hot-map and reward texts and shows the header at once. */
    fun refreshData() {
        val manager = AppInfo.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True when there is no active network or it is not connected; a null network counts as an
        // error.
        @Suppress("DEPRECATION")
        netError.value = manager.activeNetworkInfo?.isConnected != true
        // The four bits OR to 610. The error code is ignored, so the header shows whatever texts
        // came back.
        repository.refresh(2 or 32 or 512 or 64) { info, _ ->
            headerInfo = info
            publish()
        }
    }

    fun needsAlert(): Boolean = AlertManager.getInstance().hasPendingAlert()

    private fun publish() {
        val items = mutableListOf(HomeListAdapter.ItemData(0, headerInfo))
        // Two messages give three items: the header, then both messages, each typed by its mType.
        if (messages.isEmpty()) {
            items.add(HomeListAdapter.ItemData(HomeListAdapter.TYPE_EMPTY, null))
        } else {
            messages.forEach { items.add(HomeListAdapter.ItemData(it.mType, it)) }
        }
        list.value = items
    }
}
