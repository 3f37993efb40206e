/*
 * Fills one advantage row of the time-fence list with an item's title and description.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

/**
 * One advantage row of the time-fence page.
 */
class AdvantageViewHolder(view: View) : BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item>(view) {

    override fun bind(item: OrderSelectorDisableInfo.AdvantageInfo.Item) {
        // Looks both views up on every bind; a null title or desc leaves that text empty.
        itemView.findViewById<TextView>(R.id.advantageTitle).text = item.title
        itemView.findViewById<TextView>(R.id.advantageDesc).text = item.desc
    }
}
