/*
 * Renders mList as the home list. refresh hands each new list to RefreshDiffAction. DiffCallback
 * compares two lists of ItemData, and mUpdateCallback is built once per adapter. An item's type is
 * its view type, and any type that is neither the header nor a message, TYPE_EMPTY included, falls
 * to the empty-card holder.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.home.component.mainview.hundredtenkdqhapn.hundredtenrxbeiynh.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.hundredtenkdqhapn.hundredtensxhjztqzc.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder

/**
 * The home list: type 0 is the header, 3, 20, 5 and 6 are messages, TYPE_EMPTY the empty card.
 */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {

    var mList: MutableList<ItemData> = mutableListOf()
    val mUpdateCallback: ListUpdateCallback = UpdateCallbackCreator(this).invoke()

    fun refresh(list: MutableList<ItemData>) {
        RefreshDiffAction(this, list).invoke()
    }

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int = mList[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HomeHeaderViewHolder.build(inflater, parent)
            3, 20, 5, 6 -> HomeWeakMsgViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(mList[position], position)
    }

    class ItemData(val type: Int, val data: Any?)

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)

        /**
         * Empty by default, so holders that do not handle partial payloads ignore them.
         */
        open fun bindPartial(payloads: Map<String, Any?>) {}
    }

    /**
     * Items are the same when their type matches and, for messages, their data is the same
     * object; the header stays one item whose content changes.
     */
    class DiffCallback(private val oldList: MutableList<ItemData>, private val newList: MutableList<ItemData>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // The header at type 0 always matches the header, whatever its data. A message matches
            // only the same HomeMsg object, and two empty cards match because their null data is
            // identical.
            return old.type == new.type && (old.type == 0 || old.data === new.data)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].data === newList[newItemPosition].data && oldList[oldItemPosition].type != 0
    }

    companion object {
        const val TYPE_EMPTY = 1
    }
}
