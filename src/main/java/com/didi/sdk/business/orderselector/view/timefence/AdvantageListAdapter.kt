/*
 * Supplies the rows for a list of advantage items by inflating one advantage item layout per row
 * and wrapping it in an AdvantageViewHolder.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.adapterview.BaseAdapter
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

class AdvantageListAdapter : BaseAdapter<OrderSelectorDisableInfo.AdvantageInfo.Item>() {

    override fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item> {
        // Passing false for attachToRoot applies the parent's layout params to the row but leaves
        // attaching it to the list itself.
        return AdvantageViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.layout_order_selector_advantage_list_item, parent, false))
    }
}
