/*
 * Supplies the home list's empty-state row, inflated from a layout resource; bind does nothing, so
 * the row shows only its static layout.
 */
package com.peltelin.driver.home.component.mainview.hundredtenkdqhapn.hundredtensxhjztqzc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {

    }

    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // Passing false attaches nothing to root, leaving the list to add the view.
            val view = layoutInflater.inflate(R.layout.layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(view)
        }
    }
}
