/*
 * Binds the header row of the home list by wrapping a HomeHeaderContainerView built in code, and
 * forwards full and partial updates to it.
 */
package com.peltelin.driver.home.component.mainview.hundredtenkdqhapn.hundredtenrxbeiynh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

/**
 * [0] 首页头部的信息
 */
internal class HomeHeaderViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast holds only because build creates the item view as a HomeHeaderContainerView; any
     * other view throws here.
     */
    private val headerContainerView: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Rejects items whose type is not 0 or whose data is not HeaderInfo; debug builds fail
        // loudly, while release builds silently leave the view unchanged.
        if (itemData.type != 0 || itemData.data !is HomePageInfo.HeaderInfo) {
            if (AppInfoService.getInstance().isDebugMode()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
            }
            return
        }

        headerContainerView.bind(itemData.data)
    }

    override fun bindPartial(payloads: Map<String, Any?>) {
        headerContainerView.bindPartial(payloads)
    }

    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            val context = root.context
            val view = HomeHeaderContainerView(context)
            return HomeHeaderViewHolder(view)
        }
    }
}
