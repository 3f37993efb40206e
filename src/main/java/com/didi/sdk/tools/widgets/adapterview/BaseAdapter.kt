/*
 * Keeps its own copy of the items and recycles rows by storing each holder in its view's tag.
 * getView reuses the holder found on convertView, or creates one and tags its itemView, then binds
 * the item at that position.
 */
package com.didi.sdk.tools.widgets.adapterview

import android.view.View
import android.view.ViewGroup

/**
 * A list adapter for adapter views: subclasses build the row holders, the adapter keeps the items
 * and binds each row.
 */
abstract class BaseAdapter<T> : android.widget.BaseAdapter() {

    private val items = ArrayList<T>()

    fun setData(list: List<T>?) {
        items.clear()
        // A null list leaves the adapter empty; items are copied, so later edits to the caller's
        // list show only after another setData.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<T>

    override fun getCount() = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * The id is the position, so it changes when items move.
     */
    override fun getItemId(position: Int) = position.toLong()

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder = convertView?.tag as? BaseViewHolder<T> ?: createViewHolder(position, parent).also {
            it.itemView.tag = it
        }
        holder.bind(getItem(position))
        return holder.itemView
    }
}
