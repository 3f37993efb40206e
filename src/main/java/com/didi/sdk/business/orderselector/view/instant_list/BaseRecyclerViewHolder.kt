/*
 * Base row holder; the adapter passes each row its data, position and click listener through bind.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the instant-order list.
 */
abstract class BaseRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener)
}
