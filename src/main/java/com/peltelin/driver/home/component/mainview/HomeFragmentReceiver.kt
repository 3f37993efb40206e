/*
 * Asks the fragment's presenter to reload home data whenever a broad-order broadcast arrives;
 * intents with any other action are ignored.
 */
package com.peltelin.driver.home.component.mainview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.didi.sdk.business.broadorder.BroadOrderManager

class HomeFragmentReceiver internal constructor(private val fragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BroadOrderManager.ACTION_BROAD_ORDER) {
            fragment.homePresenter.refreshData()
        }
    }
}
