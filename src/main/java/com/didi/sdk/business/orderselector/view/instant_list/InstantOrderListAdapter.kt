/*
 * Flattens an order page into rows, adding a footer row when more pages exist, and binds each row
 * with a click listener. Footer rows call loadMore, and order rows call viewModel.grab. Order rows
 * with header-tag info queue a HeaderTagIconRunnable rather than loading at once. The queue is
 * drained by onScrollIdle, which the fragment also posts after new data arrives.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import androidx.recyclerview.widget.RecyclerView

/**
 * The order rows, and a footer that loads the next page while there is one. A tap on an order takes
 * it. Header-tag images wait until scrolling stops.
 */
class InstantOrderListAdapter(
    private val viewModel: InstantOrderListViewModel,
    private val loadMore: () -> Unit,
) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    class Data(val type: Int, val order: BroadOrder?, val markInfo: BroadOrderMarkInfo?)

    /**
     * Rebuilt from scratch by setData; adapter positions index straight into it.
     */
    private val items = ArrayList<Data>()
    /**
     * Tasks from binds that have not run yet; onScrollIdle runs them in bind order and then drops
     * them.
     */
    private val pendingIcons = ArrayList<Runnable>()

    fun setData(orderInfo: InstantOrderListResponse.OrderInfo) {
        items.clear()
        /**
         * Tags are looked up by order id; an order without an entry gets a null markInfo and no
         * icon task.
         */
        orderInfo.orderList?.forEach { items.add(Data(TYPE_ORDER, it, orderInfo.markInfos?.get(it.mOid))) }
        if (orderInfo.hasMore) {
            items.add(Data(TYPE_FOOTER, null, null))
        }
        /**
         * A whole-list notify, because every row may have changed.
         */
        notifyDataSetChanged()
    }

    fun onScrollIdle() {
        pendingIcons.forEach { it.run() }
        pendingIcons.clear()
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOOTER) {
            FootViewViewHolder(inflater.inflate(R.layout.layout_order_selector_foot_item, parent, false))
        } else {
            OrderChooserViewHolder(inflater.inflate(R.layout.layout_order_selector_order_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = items[position]
        val order = data.order
        // A null order marks the footer; e.g. with 10 orders and hasMore, position 10 is the
        // footer and tapping it loads more.
        holder.bind(data, position, if (order == null) View.OnClickListener { loadMore() } else View.OnClickListener { viewModel.grab(order) })
        if (holder is OrderChooserViewHolder && data.markInfo != null) {
            // Queued rather than run, so the icon loads only when onScrollIdle drains the queue.
            pendingIcons.add(HeaderTagIconRunnable(data.markInfo, holder))
        }
    }

    override fun getItemCount() = items.size

    companion object {
        const val TYPE_ORDER = 0
        const val TYPE_FOOTER = 1
    }
}
