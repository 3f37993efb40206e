/*
 * Binds one order row: it sets mPlayTxt as the text, shows the header tag view only when the item
 * has markInfo, and sends row clicks to the given listener. An ImageView extension fetches images
 * through Glide.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.sdk.business.orderselector.R

/**
 * An order row: the order's text and its header tag, whose image loads once scrolling stops.
 */
class OrderChooserViewHolder(view: View) : BaseRecyclerViewHolder(view) {

    val headerTagIcon: ImageView = view.findViewById(R.id.headerTagIcon)
    private val orderText: TextView = view.findViewById(R.id.orderText)

    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        orderText.text = itemData.order?.mPlayTxt
        headerTagIcon.visibility = if (itemData.markInfo != null) View.VISIBLE else View.GONE
        itemView.setOnClickListener(listener)
    }
}

/** Loads the image at url into this view. */
internal fun ImageView.load(url: String?) {
    // Glide.with(this) ties the request to this view's lifecycle; the url is passed to Glide as
    // given, null included.
    Glide.with(this).load(url).into(this)
}
