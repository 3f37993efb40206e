/*
 * Makes adapter rows single-choice: clicking an unselected item logs its title, clears selected on
 * every adapter item, marks this one 1 and refreshes the list, while re-clicking a selected item
 * does nothing.
 */
package com.didi.sdk.business.modesettings.dest

import android.view.View
import com.didi.sdk.business.modesettings.ModeSettingsOmegaUtil
import com.didi.sdk.business.modesettings.model.RealItems

internal class IsDirectClickListener(private val adapter: DestAdapter, private val item: RealItems.IsDirect) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(item.selected == 0){
            ModeSettingsOmegaUtil.kf_orderfilter_routeplan_ck(item.title)
            adapter.items.forEach {
                it.selected = 0
            }
            item.selected = 1
            adapter.notifyDataSetChanged()
        }
    }
}
