/*
 * A deferred task that, when run, loads an order mark's image URL into a view holder's header tag
 * icon.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo

internal class HeaderTagIconRunnable(private val info:BroadOrderMarkInfo,private val holder: OrderChooserViewHolder) : Runnable {

    override fun run() {
        holder.headerTagIcon.load(info.markImageUrl)
    }
}
