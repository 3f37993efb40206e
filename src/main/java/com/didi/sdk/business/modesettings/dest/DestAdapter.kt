/*
 * Shows each route-plan option as a TextView whose selected state and bold face follow the item's
 * selected flag. Each row gets an IsDirectClickListener that holds the adapter and the row's item,
 * and that listener handles the tap.
 */
package com.didi.sdk.business.modesettings.dest

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.model.RealItems

/**
 * The route-plan options; a tap selects one of them.
 */
class DestAdapter(val items: List<RealItems.IsDirect>) : RecyclerView.Adapter<DestAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_mode_dest_route_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = item.title
        /**
         * Only the value 1 counts as chosen; any other value renders as plain, unselected text.
         */
        holder.textView.isSelected = item.selected == 1
        holder.textView.setTypeface(null, if (item.selected == 1) Typeface.BOLD else Typeface.NORMAL)
        /**
         * A new listener is set on every bind, so a recycled row always points at its current
         * item.
         */
        holder.textView.setOnClickListener(IsDirectClickListener(this, item))
    }

    override fun getItemCount() = items.size
}
